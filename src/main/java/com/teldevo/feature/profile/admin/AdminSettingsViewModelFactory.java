package com.teldevo.feature.profile.admin;

import app.args.AdminSettingsSubcomponent;
import app.config.ConfigChain;
import app.config.LocalConfigProvider;
import app.config.RemoteConfigStorage;
import app.di.UrlTransformer;
import app.di.AnalyticsSink;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import offerprice.PriceFlowProvider;

/**
 * Builds AdminSettingsViewModel from nine dependencies resolved through providers, plus the
 * SavedStateHandle passed in for each instance.
 */
public final class AdminSettingsViewModelFactory {
    private final Provider settingsHelperProvider;
    private final Provider preferencesProvider;
    private final Provider sessionProvider;
    private final Provider analyticsProvider;
    private final Provider featureFlagsProvider;
    private final Provider navigatorProvider;
    private final Provider interactorProvider;
    private final Provider dispatcherProvider;
    private final Provider snackbarFactoryProvider;

    /**
     * The constructor stores parameters by position. createViewModel's casts depend on that order,
     * not on the field names.
     */
    public AdminSettingsViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.settingsHelperProvider = provider;
        this.preferencesProvider = provider2;
        this.sessionProvider = provider3;
        this.analyticsProvider = provider4;
        this.featureFlagsProvider = provider5;
        this.navigatorProvider = provider6;
        this.interactorProvider = provider7;
        this.dispatcherProvider = provider8;
        this.snackbarFactoryProvider = provider9;
    }

    public static AdminSettingsViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new AdminSettingsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * This is a plain constructor call with no tracker. Callers that use it directly skip the
     * second step done in createViewModel.
     */
    public static AdminSettingsViewModel newAdminSettingsViewModel(AdminSettingsHelperFactory adminSettingsHelperFactory, AdminSettingsSubcomponent adminSettingsSubcomponent, ConfigChain configChain, LocalConfigProvider localConfigProvider, RemoteConfigStorage remoteConfigStorage, UrlTransformer urlTransformer, AnalyticsSink environmentSettings, PriceFlowProvider priceFlowProvider, SavedStateHandle savedStateHandle) {
        return new AdminSettingsViewModel(adminSettingsHelperFactory, adminSettingsSubcomponent, configChain, localConfigProvider, remoteConfigStorage, urlTransformer, environmentSettings, priceFlowProvider, savedStateHandle);
    }

    public AdminSettingsViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each get() result is cast to the parameter type at the same position, so a provider that
        // yields another type fails here with ClassCastException. Providers are queried on every
        // call, not once in the constructor.
        AdminSettingsViewModel newAdminSettingsViewModel = newAdminSettingsViewModel((AdminSettingsHelperFactory) this.settingsHelperProvider.get(), (AdminSettingsSubcomponent) this.preferencesProvider.get(), (ConfigChain) this.sessionProvider.get(), (LocalConfigProvider) this.analyticsProvider.get(), (RemoteConfigStorage) this.featureFlagsProvider.get(), (UrlTransformer) this.navigatorProvider.get(), (AnalyticsSink) this.interactorProvider.get(), (PriceFlowProvider) this.dispatcherProvider.get(), savedStateHandle);
        // The tracker is injected after construction
        MembersInjector.injectTracker(newAdminSettingsViewModel, (Tracker) this.snackbarFactoryProvider.get());
        // The view model is returned only after the tracker call, so callers never receive an
        // instance without one.
        return newAdminSettingsViewModel;
    }
}
