/*
 * Dagger MembersInjector that gives a TimeLeftTextView its ServerClock. Unlike the presenter
 * injectors here, it sets the clock field straight from the provider's get().
 */
package com.rendanor.zeromessenger.ui.view;

import com.rendanor.zeromessenger.data.ServerClock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLeftTextView_MembersInjector implements MembersInjector<TimeLeftTextView> {
    private final Provider<ServerClock> repositoryProvider;

    public TimeLeftTextView_MembersInjector(Provider<ServerClock> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public void injectMembers(TimeLeftTextView timeLeftTextView) {
        // Null targets are refused before get() is called.
        if (timeLeftTextView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() happens on every injectMembers call; whether it returns the same clock
        // depends on the provider.
        timeLeftTextView.clock = this.repositoryProvider.get();
    }

    public static MembersInjector<TimeLeftTextView> create(Provider<ServerClock> repositoryProvider) {
        return new TimeLeftTextView_MembersInjector(repositoryProvider);
    }
}
