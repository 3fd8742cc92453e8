/*
 * Puts TrackMeViewModel into the class-keyed ViewModel map, so a map-driven ViewModel factory can
 * build it on request.
 */
package com.ixnebex.satarkindia.di.track;

import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.di.ViewModelKey;
import com.ixnebex.satarkindia.ui.track.TrackMeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class TrackViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(TrackMeViewModel.class)
    abstract ViewModel bindTrackMeViewModel(TrackMeViewModel trackMeViewModel);
}
