/*
 * Builds the navigation directions from the home screen. The settings and profile actions carry no
 * arguments. The contacts action is a mutable NavDirections holding an optional "cat" string,
 * which getArguments turns into a Bundle with an "other_emergency" default. Equality and hash
 * cover both the argument and the action id.
 */
package com.ixnebex.satarkindia.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnebex.satarkindia.R;

import java.util.HashMap;

public class HomeFragmentDirections {
    private HomeFragmentDirections() {
    }

    @NonNull
    public static ActionHomeFragmentToContactsFragment actionHomeFragmentToContactsFragment() {
        // Returns a fresh action with "cat" unset. Callers chain setCat to choose the category.
        return new ActionHomeFragmentToContactsFragment();
    }

    @NonNull
    public static NavDirections actionHomeFragmentToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_profileFragment);
    }

    @SuppressWarnings("unchecked")
    public static class ActionHomeFragmentToContactsFragment implements NavDirections {
        /**
         * Stays empty until setCat runs, so getCat returns null until then.
         */
        private final HashMap arguments = new HashMap();

        private ActionHomeFragmentToContactsFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionHomeFragmentToContactsFragment setCat(@NonNull String cat) {
            // Rejects null so the Bundle never carries a null category. The chained return allows
            // set-and-navigate in one expression.
            if (cat == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cat", cat);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("cat")) {
                String cat = (String) arguments.get("cat");
                __result.putString("cat", cat);
            } else {
                // An unset category reaches the contacts screen as "other_emergency", the same
                // default ContactsFragmentArgs applies.
                __result.putString("cat", "other_emergency");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation controller uses this id to find the destination; the Bundle supplies
            // only the argument.
            return R.id.action_homeFragment_to_contactsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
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
            ActionHomeFragmentToContactsFragment that = (ActionHomeFragmentToContactsFragment) object;
            if (arguments.containsKey("cat") != that.arguments.containsKey("cat")) {
                return false;
            }
            if (getCat() != null ? !getCat().equals(that.getCat()) : that.getCat() != null) {
                return false;
            }
            // Also compares action ids. They are fixed for this class, so in practice this
            // comparison always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCat() != null ? getCat().hashCode() : 0);
            // Example: with "cat" unset, the result is 31 * (31 * 1 + 0) + action id, which is 961
            // + the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToContactsFragment(actionId=" + getActionId() + "){"
                    + "cat=" + getCat()
                    + "}";
        }
    }
}
