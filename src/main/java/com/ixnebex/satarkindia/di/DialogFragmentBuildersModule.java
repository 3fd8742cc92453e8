/*
 * Declares dagger.android injectors for four dialog fragments, so that each can be member-injected
 * through its own AndroidInjector. Each abstract method only names the fragment type, and there
 * are no bodies.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.dialog.ResetPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationNotifyDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.SkipDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DialogFragmentBuildersModule {


    @ContributesAndroidInjector()
    abstract ShareLocationDialogFragment contributesShareLocationDialogFragment();


    @ContributesAndroidInjector()
    abstract ShareLocationNotifyDialogFragment contributesShareLocationNotifyDialogFragment();

    @ContributesAndroidInjector()
    abstract ResetPasswordDialogFragment contributesResetPasswordDialogFragment();

    /**
     * Despite its general name, this method registers SkipDialogFragment and no other dialog.
     */
    @ContributesAndroidInjector()
    abstract SkipDialogFragment contributesDialogFragment();

}
