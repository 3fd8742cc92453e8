package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.dialog.ResetPasswordDialogFragment;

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
    subcomponents = DialogFragmentBuildersModule_ContributesResetPasswordDialogFragment.ResetPasswordDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuildersModule_ContributesResetPasswordDialogFragment {

  /**
   * Never instantiated; Dagger reads only the abstract bindings below.
   */
  private DialogFragmentBuildersModule_ContributesResetPasswordDialogFragment() {
  }

  /**
   * Binds the {@link dagger.android.AndroidInjector.Factory} for {@link ResetPasswordDialogFragmentSubcomponent} into the
   * {@link Map} used by {@link DaggerApplication} and the other {@code HasAndroidInjector} types in
   * Dagger's support libraries.
   */
  @Binds
  @ClassKey(ResetPasswordDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordDialogFragmentSubcomponent.Factory builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link ResetPasswordDialogFragment}.
   */
  @Subcomponent
  public interface ResetPasswordDialogFragmentSubcomponent extends AndroidInjector<ResetPasswordDialogFragment> {

    /**
     * The factory for {@link ResetPasswordDialogFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResetPasswordDialogFragment> {
    }
  }
}
