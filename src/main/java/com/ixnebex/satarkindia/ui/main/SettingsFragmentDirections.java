/*
 * Builds navigation actions from the settings screen to the profile, contacts and home screens.
 * Profile and home take no arguments and use ActionOnlyNavDirections, while the contacts action
 * carries a "cat" string. setCat stores that value in a map, and getArguments copies it into a
 * Bundle, using "other_emergency" when it was never set. equals and hashCode compare whether cat
 * is set, its value and the action id.
 */
package com.ixnebex.satarkindia.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

import java.util.HashMap;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileFragment);
  }

  @NonNull
  public static ActionSettingsFragmentToContactsFragment actionSettingsFragmentToContactsFragment(
      ) {
    return new ActionSettingsFragmentToContactsFragment();
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_homeFragment);
  }

  public static class ActionSettingsFragmentToContactsFragment implements NavDirections {
    /**
     * Holds only the keys that were set explicitly, so containsKey tells an unset cat apart from a
     * set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToContactsFragment() {
    }

    @NonNull
    public ActionSettingsFragmentToContactsFragment setCat(@NonNull String cat) {
      // Checked at runtime, because @NonNull alone does not stop a caller from passing null.
      if (cat == null) {
        throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cat", cat);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("cat")) {
        String cat = (String) arguments.get("cat");
        __outArguments.putString("cat", cat);
      } else {
        // Default when setCat was never called:
        // actionSettingsFragmentToContactsFragment().getArguments() yields cat=other_emergency.
        __outArguments.putString("cat", "other_emergency");
      }
      return __outArguments;
    }

    @NonNull
    public String getCat() {
      // Returns null when cat is unset, unlike getArguments, which fills in the default.
      return (String) arguments.get("cat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToContactsFragment that = (ActionSettingsFragmentToContactsFragment) object;
      // An unset cat is not equal to one set explicitly, even if it was set to "other_emergency".
      if (arguments.containsKey("cat") != that.arguments.containsKey("cat")) {
        return false;
      }
      if (getCat() != null ? !getCat().equals(that.getCat()) : that.getCat() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields with the usual factor of 31; an unset cat adds 0.
      result = 31 * result + (getCat() != null ? getCat().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToContactsFragment(actionId=" + getActionId() + "){"
          + "cat=" + getCat()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_contactsFragment;
    }
  }
}
