/*
 * Backs the SettingsFragment injector. It declares a subcomponent that injects a SettingsFragment
 * and places that subcomponent's factory in the class-keyed AndroidInjector factory map, so a
 * lookup by SettingsFragment.class resolves to it.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.ui.main.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuildersModule_ContributesSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributesSettingsFragment {
  /**
   * Private constructor, because the class only holds abstract bindings and is never created.
   */
  private MainFragmentBuildersModule_ContributesSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * Child of the installing component, so injected fields can use that component's bindings.
   */
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
