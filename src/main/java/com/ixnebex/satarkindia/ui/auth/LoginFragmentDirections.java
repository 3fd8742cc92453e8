/*
 * Wraps the login screen's two navigation action IDs, to the OTP and register screens, as
 * argument-less NavDirections; the private constructor allows static use only.
 */
package com.ixnebex.satarkindia.ui.auth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLoginFragmentToOTPFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_OTPFragment);
  }

  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }
}
