/*
 * Gives LoginFragment its own subcomponent and registers the subcomponent's factory in the
 * injector map keyed by fragment class.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.ui.auth.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AuthFragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeLoginFragment {
  private AuthFragmentBuildersModule_ContributeLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  /**
   * Each LoginFragment injected through this subcomponent gets its own subcomponent instance.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
