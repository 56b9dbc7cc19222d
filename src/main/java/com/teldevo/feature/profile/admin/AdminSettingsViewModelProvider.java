/*
 * Wraps an AdminSettingsViewModelFactory so it can act as a FragmentState. The static create puts
 * that wrapper in a Dagger InstanceFactory, so the returned Provider hands out the same wrapper on
 * every get.
 */
package com.teldevo.feature.profile.admin;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

/**
 * Adapts AdminSettingsViewModelFactory to FragmentState. Every create call builds a
 * new view model.
 */
public final class AdminSettingsViewModelProvider implements FragmentState {
    /**
     * The wrapper's only state; every create call goes through this one factory.
     */
    private final AdminSettingsViewModelFactory factory;

    public static Provider create(AdminSettingsViewModelFactory adminSettingsViewModelFactory) {
        return InstanceFactory.create(new AdminSettingsViewModelProvider(adminSettingsViewModelFactory));
    }

    AdminSettingsViewModelProvider(AdminSettingsViewModelFactory adminSettingsViewModelFactory) {
        this.factory = adminSettingsViewModelFactory;
    }

    @Override
    public AdminSettingsViewModel create(SavedStateHandle savedStateHandle) {
        // The SavedStateHandle passes straight through, and the factory resolves every other
        // dependency itself.
        return this.factory.createViewModel(savedStateHandle);
    }
}
