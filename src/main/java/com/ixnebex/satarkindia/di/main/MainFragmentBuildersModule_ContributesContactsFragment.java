/*
 * Backs the ContactsFragment injector. It declares a subcomponent that injects a ContactsFragment
 * and binds that subcomponent's factory into the class-keyed map of AndroidInjector factories, so
 * a lookup by ContactsFragment.class finds the right factory.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.ui.main.ContactsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuildersModule_ContributesContactsFragment.ContactsFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributesContactsFragment {
  /**
   * Private constructor, because the class only carries abstract bindings and is never
   * instantiated.
   */
  private MainFragmentBuildersModule_ContributesContactsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactsFragmentSubcomponent.Factory builder);

  /**
   * Scope of the injector: it is a child of the installing component and can see that component's
   * bindings.
   */
  @Subcomponent
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
  }
}
