/*
 * Single-method callback interface; implementers receive a no-argument notification carrying no
 * data.
 */
package com.ixnebex.satarkindia.ui.main.interfaces;

public interface HomeFragmentListener {
    public void onMedicalorEmergencyClickListener();
}
