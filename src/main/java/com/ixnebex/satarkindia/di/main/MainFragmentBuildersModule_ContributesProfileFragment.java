/*
 * Backs the ProfileFragment injector. It declares a subcomponent that injects a ProfileFragment
 * and binds that subcomponent's factory into the class-keyed map of AndroidInjector factories, so
 * a lookup by ProfileFragment.class resolves to it.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.ui.main.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuildersModule_ContributesProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributesProfileFragment {
  /**
   * Private constructor, because the class only holds abstract bindings and is never created.
   */
  private MainFragmentBuildersModule_ContributesProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Factory builder);

  /**
   * Child of the installing component, so injected fields can use that component's bindings.
   */
  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
