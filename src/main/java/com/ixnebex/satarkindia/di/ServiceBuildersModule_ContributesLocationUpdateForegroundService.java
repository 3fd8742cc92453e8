/*
 * Declares a subcomponent dedicated to LocationUpdateForegroundService and binds its factory into
 * the class-keyed injector map. When such a service is injected, the factory stored under its
 * class is used to create a subcomponent that injects that one instance.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuildersModule_ContributesLocationUpdateForegroundService.LocationUpdateForegroundServiceSubcomponent.class)
public abstract class ServiceBuildersModule_ContributesLocationUpdateForegroundService {
  private ServiceBuildersModule_ContributesLocationUpdateForegroundService() {}

  /**
   * Only one binding may use this class key in a component, or Dagger reports a duplicate map key
   * when building the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationUpdateForegroundService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationUpdateForegroundServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationUpdateForegroundServiceSubcomponent extends AndroidInjector<LocationUpdateForegroundService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationUpdateForegroundService> {}
  }
}
