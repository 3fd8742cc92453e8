/*
 * Wraps ContactSelectModule's int provider as a Factory: get() boxes the module method's result,
 * and the static randomInt lets callers reach that method directly when they already hold a module
 * instance.
 */
package com.ixnebex.satarkindia.di.contactselect;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSelectModule_RandomIntFactory implements Factory<Integer> {
  // Module instance kept so that each get() calls back into its randomInt.
  private final ContactSelectModule module;

  public ContactSelectModule_RandomIntFactory(ContactSelectModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return randomInt(module);
  }

  public static ContactSelectModule_RandomIntFactory create(ContactSelectModule module) {
    return new ContactSelectModule_RandomIntFactory(module);
  }

  public static int randomInt(ContactSelectModule instance) {
    return instance.randomInt();
  }
}
