/*
 * Gives type-safe navigation directions from the OTP screen, offering only the action back to
 * login.
 */
package com.ixnebex.satarkindia.ui.auth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

public class OTPFragmentDirections {
  /**
   * Private so the class is used only through its static factory.
   */
  private OTPFragmentDirections() {
  }

  public static NavDirections actionOTPFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_OTPFragment_to_loginFragment);
  }
}
