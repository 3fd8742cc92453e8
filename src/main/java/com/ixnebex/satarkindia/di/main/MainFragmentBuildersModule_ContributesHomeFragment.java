/*
 * Backs the HomeFragment injector. A subcomponent injects HomeFragment instances, and its factory
 * is entered into the AndroidInjector factory map under HomeFragment.class, where the injection
 * framework looks it up by the fragment's runtime class.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.ui.main.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuildersModule_ContributesHomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributesHomeFragment {
  /**
   * Never instantiated; the class only holds abstract bindings.
   */
  private MainFragmentBuildersModule_ContributesHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
