/*
 * Fills the injected fields of a MyApplication instance. injectMembers takes one value from each
 * provider per call. It first hands the DispatchingAndroidInjector to the DaggerApplication
 * base-class injector, then writes the SharedPreferences.Editor into the editor field. create is a
 * static factory doing the same as the constructor, and injectEditor can be called on its own to
 * set only that field.
 */
package com.ixnebex.satarkindia;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<SharedPreferences.Editor> editorProvider;

    public MyApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SharedPreferences.Editor> editorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.editorProvider = editorProvider;
    }

    public static MembersInjector<MyApplication> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SharedPreferences.Editor> editorProvider) {
        return new MyApplication_MembersInjector(androidInjectorProvider, editorProvider);
    }

    public void injectMembers(MyApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectEditor(instance, this.editorProvider.get());
    }

    /**
     * Assigns the field directly, so editor must stay visible within this package.
     */
    public static void injectEditor(MyApplication instance, SharedPreferences.Editor editor) {
        instance.editor = editor;
    }
}
