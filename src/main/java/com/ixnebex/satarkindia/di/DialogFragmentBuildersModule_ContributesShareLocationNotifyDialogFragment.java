package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationNotifyDialogFragment;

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
    subcomponents = DialogFragmentBuildersModule_ContributesShareLocationNotifyDialogFragment.ShareLocationNotifyDialogFragmentSubcomponent.class)
public abstract class DialogFragmentBuildersModule_ContributesShareLocationNotifyDialogFragment {

  /**
   * Never instantiated; the subcomponent and map binding below are all this module contributes.
   */
  private DialogFragmentBuildersModule_ContributesShareLocationNotifyDialogFragment() {
  }

  /**
   * Binds the {@link dagger.android.AndroidInjector.Factory} for {@link ShareLocationNotifyDialogFragmentSubcomponent} into the
   * {@link Map} used by {@link DaggerApplication} and the other {@code HasAndroidInjector} types in
   * Dagger's support libraries.
   */
  @Binds
  @ClassKey(ShareLocationNotifyDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareLocationNotifyDialogFragmentSubcomponent.Factory builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link ShareLocationNotifyDialogFragment}.
   */
  @Subcomponent
  public interface ShareLocationNotifyDialogFragmentSubcomponent extends AndroidInjector<ShareLocationNotifyDialogFragment> {

    /**
     * The factory for {@link ShareLocationNotifyDialogFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ShareLocationNotifyDialogFragment> {
    }
  }
}
