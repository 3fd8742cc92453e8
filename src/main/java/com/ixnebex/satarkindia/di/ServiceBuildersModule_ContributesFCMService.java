/*
 * Wires FCMService into Dagger's Android injection by declaring a subcomponent for it and putting
 * that subcomponent's factory into the injector map keyed by class.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.services.FCMService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuildersModule_ContributesFCMService.FCMServiceSubcomponent.class)
public abstract class ServiceBuildersModule_ContributesFCMService {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private ServiceBuildersModule_ContributesFCMService() {}

  /**
   * The factory lands in the map under FCMService.class, which is where an FCMService's injector
   * is looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(FCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FCMServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FCMServiceSubcomponent extends AndroidInjector<FCMService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FCMService> {}
  }
}
