package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.MyApplication;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds a {@link dagger.android.AndroidInjector.Factory} to the key of the
 * {@link dagger.android.AndroidInjector} that it creates.
 *
 * <p>Generated from {@link ContributesAndroidInjector}.
 *
 * @see ContributesAndroidInjector
 */
@Module(
    subcomponents = ApplicationBuildersModule_ContributesMyApplication.MyApplicationSubcomponent.class)
public abstract class ApplicationBuildersModule_ContributesMyApplication {

  /**
   * Private constructor, so this module is used only for its abstract bindings and is never
   * instantiated.
   */
  private ApplicationBuildersModule_ContributesMyApplication() {
  }

  /**
   * Binds the {@link dagger.android.AndroidInjector.Factory} for {@link MyApplicationSubcomponent} into the
   * {@link Map} used by {@link DaggerApplication} and the other {@code HasAndroidInjector} types in
   * Dagger's support libraries.
   */
  @Binds
  @ClassKey(MyApplication.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyApplicationSubcomponent.Factory builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link MyApplication}.
   */
  @Subcomponent
  public interface MyApplicationSubcomponent extends AndroidInjector<MyApplication> {

    /**
     * The factory for {@link MyApplicationSubcomponent}.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MyApplication> {
    }
  }
}
