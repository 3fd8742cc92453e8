/*
 * Lists LoginFragment, OTPFragment and RegisterFragment for Dagger's Android injection. Each
 * annotated method yields a generated module and subcomponent that supply that fragment's injector
 * factory.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.ui.auth.LoginFragment;
import com.ixnebex.satarkindia.ui.auth.OTPFragment;
import com.ixnebex.satarkindia.ui.auth.RegisterFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AuthFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract LoginFragment contributeLoginFragment();

    @ContributesAndroidInjector
    abstract OTPFragment contributeOTPFragment();

    @ContributesAndroidInjector
    abstract RegisterFragment contributeRegisterFragment();

}
