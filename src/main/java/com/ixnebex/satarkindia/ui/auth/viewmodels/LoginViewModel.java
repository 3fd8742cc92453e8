package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import javax.inject.Inject;

/**
 * The login screen makes two of the register screen's calls, the registration check and the OTP
 * request, with the same bodies and LiveData; it registers no new user.
 */
public class LoginViewModel extends RegisterViewModel {

    @Inject
    public LoginViewModel(Application application, SendOTPAPI sendOTPAPI, CheckUserRegisteredAPI checkUserRegisteredAPI) {
        // The registration API is null here, so only the check and OTP calls may be made on this
        // view model.
        super(application, sendOTPAPI, null, checkUserRegisteredAPI);
    }
}
