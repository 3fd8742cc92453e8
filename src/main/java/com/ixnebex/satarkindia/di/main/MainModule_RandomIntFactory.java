/*
 * Factory for MainModule's static int binding. Because no module instance is needed, create()
 * returns one shared factory held in a lazily initialized holder class.
 */
package com.ixnebex.satarkindia.di.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_RandomIntFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return randomInt();
  }

  public static MainModule_RandomIntFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int randomInt() {
    return MainModule.randomInt();
  }

  // The JVM initializes INSTANCE when InstanceHolder is first touched, which makes the lazy
  // creation thread-safe without locking.
  private static final class InstanceHolder {
    private static final MainModule_RandomIntFactory INSTANCE = new MainModule_RandomIntFactory();
  }
}
