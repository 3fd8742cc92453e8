/*
 * Builds the argument-free navigation directions that lead from the contacts screen to the home,
 * settings and profile screens. Each factory wraps one action id from R.id.
 */
package com.ixnebex.satarkindia.ui.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

public class ContactsFragmentDirections {
    /**
     * Private because only the static factories are used; no instance is ever needed.
     */
    private ContactsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionContactsFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_homeFragment);
    }

    @NonNull
    public static NavDirections actionContactsFragmentToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_settingsFragment);
    }

    @NonNull
    public static NavDirections actionContactsFragmentToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsFragment_to_profileFragment);
    }
}
