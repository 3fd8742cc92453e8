/*
 * Binds the int type to the constant 20 for any component that installs this module.
 */
package com.ixnebex.satarkindia.di.contactselect;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactSelectModule {

    @Provides
    int randomInt(){
        return 20;
    }

}
