/*
 * Factory for the module's static int. It needs no module, so create() hands out a single instance
 * built on first use, and get() boxes the value.
 */
package com.ixnebex.satarkindia.di.auth;

import dagger.internal.Factory;

public final class AuthModule_RandomIntFactory implements Factory<Integer> {
  @Override
  public Integer get() {
      return randomInt();
  }

  public static AuthModule_RandomIntFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int randomInt() {
      return AuthModule.randomInt();
  }

  private static final class InstanceHolder {
    private static final AuthModule_RandomIntFactory INSTANCE = new AuthModule_RandomIntFactory();
  }
}
