package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationDialogFragment;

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
    subcomponents = DialogFragmentBuildersModule_ContributesShareLocationDialogFragment.ShareLocationDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuildersModule_ContributesShareLocationDialogFragment {

  /**
   * Private constructor; this module holds abstract bindings only and no instances are made.
   */
  private DialogFragmentBuildersModule_ContributesShareLocationDialogFragment() {
  }

  /**
   * Binds the {@link dagger.android.AndroidInjector.Factory} for {@link ShareLocationDialogFragmentSubcomponent} into the
   * {@link Map} used by {@link DaggerApplication} and the other {@code HasAndroidInjector} types in
   * Dagger's support libraries.
   */
  @Binds
  @ClassKey(ShareLocationDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareLocationDialogFragmentSubcomponent.Factory builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link ShareLocationDialogFragment}.
   */
  @Subcomponent
  public interface ShareLocationDialogFragmentSubcomponent extends AndroidInjector<ShareLocationDialogFragment> {

    /**
     * The factory for {@link ShareLocationDialogFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ShareLocationDialogFragment> {
    }
  }
}
