/*
 * Puts LoginViewModel, OTPViewModel and RegisterViewModel into a multibound map of ViewModel keyed
 * by class through @ViewModelKey. Code that receives that map can build any of the three from its
 * class.
 */
package com.ixnebex.satarkindia.di.auth;

import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.di.ViewModelKey;
import com.ixnebex.satarkindia.ui.auth.viewmodels.LoginViewModel;
import com.ixnebex.satarkindia.ui.auth.viewmodels.OTPViewModel;
import com.ixnebex.satarkindia.ui.auth.viewmodels.RegisterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class AuthViewModelModule {


    @ViewModelKey(LoginViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);


    @ViewModelKey(OTPViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel bindOTPViewModel(OTPViewModel viewModel);

    @ViewModelKey(RegisterViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel bindRegisterViewModel(RegisterViewModel viewModel);
}
