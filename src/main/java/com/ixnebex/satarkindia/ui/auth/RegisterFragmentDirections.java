/*
 * Supplies argument-free NavDirections for this screen's two actions, to login and to OTP entry,
 * using the same action ids RegisterFragment passes straight to navigate.
 */
package com.ixnebex.satarkindia.ui.auth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  public static NavDirections actionRegisterFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }

  public static NavDirections actionRegisterFragmentToOTPFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_OTPFragment);
  }
}
