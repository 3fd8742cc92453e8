/*
 * Builds the navigation actions that lead out of the profile screen. Two static factories return
 * fixed actions without arguments. A third returns a builder for the contacts action, which can
 * carry an optional "cat" string. Passing the result to a NavController navigates with getActionId
 * and getArguments.
 */
package com.ixnebex.satarkindia.ui.main;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

import java.util.HashMap;

/**
 * The private constructor means the class is never instantiated; only the static factories are
 * used.
 */
public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment);
  }

  @NonNull
  public static ActionProfileFragmentToContactsFragment actionProfileFragmentToContactsFragment() {
    return new ActionProfileFragmentToContactsFragment();
  }

  @NonNull
  public static NavDirections actionProfileFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_homeFragment);
  }

  public static class ActionProfileFragmentToContactsFragment implements NavDirections {
    /**
     * An unset "cat" has no entry in this map. getArguments substitutes a default for it, but
     * getCat, equals and hashCode see it as null.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToContactsFragment() {
    }

    @NonNull
    public ActionProfileFragmentToContactsFragment setCat(@NonNull String cat) {
      // The null check runs at runtime as well, so the annotation is enforced even for callers
      // that ignore it.
      if (cat == null) {
        throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cat", cat);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call. If "cat" was never set it gets "other_emergency"; for
      // example, a bare actionProfileFragmentToContactsFragment() navigates with
      // cat="other_emergency".
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("cat")) {
        String cat = (String) arguments.get("cat");
        __outResult.putString("cat", cat);
      } else {
        __outResult.putString("cat", "other_emergency");
      }
      return __outResult;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_contactsFragment;
    }

    /**
     * Returns null when setCat was never called, not the "other_emergency" default that
     * getArguments uses.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getCat() {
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
      ActionProfileFragmentToContactsFragment that = (ActionProfileFragmentToContactsFragment) object;
      // Compares whether the key is present before comparing values, so an unset "cat" and one set
      // to a value never compare equal.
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
      // Uses the same 31-multiplier mix over cat and action id as equals, so equal objects give
      // equal hashes.
      int result = 1;
      result = 31 * result + (getCat() != null ? getCat().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToContactsFragment(actionId=" + getActionId() + "){"
          + "cat=" + getCat()
          + "}";
    }
  }
}
