package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.dialog.SkipDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that binds a {@link dagger.android.AndroidInjector.Factory} to the key of the
 * {@link dagger.android.AndroidInjector} that it creates.
 *
 * <p>Generated from {@link ContributesAndroidInjector}.
 *
 * @see ContributesAndroidInjector
 */
@Module(
    subcomponents = DialogFragmentBuildersModule_ContributesDialogFragment.SkipDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuildersModule_ContributesDialogFragment {

  /**
   * Private constructor, so this module is never instantiated and exists only for its bindings.
   */
  private DialogFragmentBuildersModule_ContributesDialogFragment() {
  }

  /**
   * Binds the {@link dagger.android.AndroidInjector.Factory} for {@link SkipDialogFragmentSubcomponent} into the
   * {@link Map} used by {@link DaggerApplication} and the other {@code HasAndroidInjector} types in
   * Dagger's support libraries.
   */
  @Binds
  @ClassKey(SkipDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SkipDialogFragmentSubcomponent.Factory builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link SkipDialogFragment}.
   */
  @Subcomponent
  public interface SkipDialogFragmentSubcomponent extends AndroidInjector<SkipDialogFragment> {

    /**
     * The factory for {@link SkipDialogFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SkipDialogFragment> {
    }
  }
}
