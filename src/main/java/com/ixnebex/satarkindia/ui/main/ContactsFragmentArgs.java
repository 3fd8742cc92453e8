/*
 * Carries the one string argument "cat" into the contacts screen and converts it to and from a
 * Bundle. fromBundle copies "cat" into the private map, puts "other_emergency" there when the key
 * is missing, and throws when the key holds null. toBundle writes the value back with the same
 * default. Builder either copies an existing instance's map or starts empty, and build snapshots
 * it. Equality and hash depend only on whether "cat" is present and what it holds.
 */
package com.ixnebex.satarkindia.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle it always holds "cat". An instance built from a
     * Builder with no setCat call has an empty map, so getCat returns null there even though it is
     * marked non-null.
     */
    private final HashMap arguments = new HashMap();

    private ContactsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ContactsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ContactsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactsFragmentArgs __result = new ContactsFragmentArgs();
        // Sets the class loader on the Bundle before anything is read from it.
        bundle.setClassLoader(ContactsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cat")) {
            String cat;
            cat = bundle.getString("cat");
            if (cat == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cat", cat);
        } else {
            // A missing key is not an error: the screen falls back to the "other_emergency"
            // category.
            __result.arguments.put("cat", "other_emergency");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCat() {
        return (String) arguments.get("cat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("cat")) {
            String cat = (String) arguments.get("cat");
            __result.putString("cat", cat);
        } else {
            __result.putString("cat", "other_emergency");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactsFragmentArgs that = (ContactsFragmentArgs) object;
        // An instance without the key never equals one holding "other_emergency", although
        // toBundle gives both the same Bundle.
        if (arguments.containsKey("cat") != that.arguments.containsKey("cat")) {
            return false;
        }
        if (getCat() != null ? !getCat().equals(that.getCat()) : that.getCat() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With "cat" absent the hash is 31 * 1 + 0 = 31.
        result = 31 * result + (getCat() != null ? getCat().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactsFragmentArgs{"
                + "cat=" + getCat()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ContactsFragmentArgs original) {
            // Copies the entries into the builder's own map, so setCat on the builder leaves the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public ContactsFragmentArgs build() {
            // The constructor copies the map with putAll, so the builder can keep changing after
            // build without affecting the result.
            ContactsFragmentArgs result = new ContactsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCat(@NonNull String cat) {
            if (cat == null) {
                throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cat", cat);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCat() {
            return (String) arguments.get("cat");
        }
    }
}
