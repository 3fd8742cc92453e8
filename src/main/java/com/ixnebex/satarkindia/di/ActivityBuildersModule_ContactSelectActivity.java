/*
 * Registers the contact-selection activity with the Android injector. A map entry keyed by the
 * activity's class points at a factory, and that factory builds a child component from the two
 * contact-select modules for each activity instance it receives.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.di.contactselect.ContactSelectModule;
import com.ixnebex.satarkindia.di.contactselect.ContactSelectViewModelModule;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContactSelectActivity.ContactSelectActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContactSelectActivity {
    private ActivityBuildersModule_ContactSelectActivity() {}

    /**
     * Lookup uses the exact runtime class of the instance being injected, so an activity subclass
     * would find no entry under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactSelectActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactSelectActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
            ContactSelectModule.class,
            ContactSelectViewModelModule.class
        }
    )
    public interface ContactSelectActivitySubcomponent extends AndroidInjector<ContactSelectActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSelectActivity> {}
    }
}
