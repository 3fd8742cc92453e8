/*
 * Registers a subcomponent factory for OTPFragment in the class-keyed injector map so each
 * OTPFragment can be injected through its own subcomponent.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.ui.auth.OTPFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AuthFragmentBuildersModule_ContributeOTPFragment.OTPFragmentSubcomponent.class)
public abstract class AuthFragmentBuildersModule_ContributeOTPFragment {
  private AuthFragmentBuildersModule_ContributeOTPFragment() {}

  /**
   * This entry sits under the OTPFragment.class key, and a duplicate entry for that key makes
   * Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(OTPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OTPFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OTPFragment> {}
  }
}
