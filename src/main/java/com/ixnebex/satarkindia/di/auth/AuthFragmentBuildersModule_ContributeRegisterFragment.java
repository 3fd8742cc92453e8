/*
 * Creates the injection path for RegisterFragment. A subcomponent is declared for the fragment,
 * and its factory is placed in the map that resolves an injector from a fragment's class.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.ui.auth.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AuthFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeRegisterFragment {
  private AuthFragmentBuildersModule_ContributeRegisterFragment() {}

  /**
   * The factory is stored under RegisterFragment.class, so only one binding in the component may
   * use that key.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
  }
}
