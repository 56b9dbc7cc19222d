/*
 * Builds AdminSettingsViewModel from nine Dagger providers plus a caller-supplied
 * SavedStateHandle. Each createViewModel call reads eight providers and passes their values, with
 * the handle, to the constructor. It then injects a Tracker from the ninth provider into the new
 * object. Because construction and field injection run in that order, the Tracker is not yet set
 * while the constructor runs. The static create and newAdminSettingsViewModel helpers let callers
 * build the factory, or a view model, without holding factory state.
 */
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

public final class AdminSettingsViewModelFactory {
    /**
     * Each provider below is read once per createViewModel call and cast to the type the
     * constructor expects at the same position. In declaration order these are the helper factory,
     * subcomponent, ConfigChain, LocalConfigProvider, RemoteConfigStorage, UrlTransformer,
     * AnalyticsSink and PriceFlowProvider, then a Tracker for member injection.
     */
    private final Provider playgroundNavigationManagerProvider;
    private final Provider startFloatingServiceRouteFactoryProvider;
    private final Provider configProvidersProvider;
    private final Provider localConfigProviderProvider;
    private final Provider localConfigStorageProvider;
    private final Provider remoteConfigNameResolverProvider;
    private final Provider environmentSettingsProvider;
    private final Provider firebaseTokenProviderProvider;
    private final Provider trackerProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until
     * createViewModel runs.
     */
    public AdminSettingsViewModelFactory(Provider playgroundNavigationManagerProvider, Provider startFloatingServiceRouteFactoryProvider, Provider configProvidersProvider, Provider localConfigProviderProvider, Provider localConfigStorageProvider, Provider remoteConfigNameResolverProvider, Provider environmentSettingsProvider, Provider firebaseTokenProviderProvider, Provider trackerProvider) {
        this.playgroundNavigationManagerProvider = playgroundNavigationManagerProvider;
        this.startFloatingServiceRouteFactoryProvider = startFloatingServiceRouteFactoryProvider;
        this.configProvidersProvider = configProvidersProvider;
        this.localConfigProviderProvider = localConfigProviderProvider;
        this.localConfigStorageProvider = localConfigStorageProvider;
        this.remoteConfigNameResolverProvider = remoteConfigNameResolverProvider;
        this.environmentSettingsProvider = environmentSettingsProvider;
        this.firebaseTokenProviderProvider = firebaseTokenProviderProvider;
        this.trackerProvider = trackerProvider;
    }

    public static AdminSettingsViewModelFactory create(Provider playgroundNavigationManagerProvider, Provider startFloatingServiceRouteFactoryProvider, Provider configProvidersProvider, Provider localConfigProviderProvider, Provider localConfigStorageProvider, Provider remoteConfigNameResolverProvider, Provider environmentSettingsProvider, Provider firebaseTokenProviderProvider, Provider trackerProvider) {
        return new AdminSettingsViewModelFactory(playgroundNavigationManagerProvider, startFloatingServiceRouteFactoryProvider, configProvidersProvider, localConfigProviderProvider, localConfigStorageProvider, remoteConfigNameResolverProvider, environmentSettingsProvider, firebaseTokenProviderProvider, trackerProvider);
    }

    /**
     * A plain constructor call, so the returned view model has no Tracker injected;
     * createViewModel adds that step afterwards.
     */
    public static AdminSettingsViewModel newAdminSettingsViewModel(AdminSettingsHelperFactory adminSettingsHelperFactory, AdminSettingsSubcomponent adminSettingsSubcomponent, ConfigChain configChain, LocalConfigProvider localConfigProvider, RemoteConfigStorage remoteConfigStorage, UrlTransformer urlTransformer, AnalyticsSink environmentSettings, PriceFlowProvider priceFlowProvider, SavedStateHandle savedStateHandle) {
        return new AdminSettingsViewModel(adminSettingsHelperFactory, adminSettingsSubcomponent, configChain, localConfigProvider, remoteConfigStorage, urlTransformer, environmentSettings, priceFlowProvider, savedStateHandle);
    }

    public AdminSettingsViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Every provider get happens here, so each view model receives whatever its providers
        // return at this moment. A provider that returns the wrong type fails with
        // ClassCastException before any view model exists.
        AdminSettingsViewModel viewModel = newAdminSettingsViewModel((AdminSettingsHelperFactory) this.playgroundNavigationManagerProvider.get(), (AdminSettingsSubcomponent) this.startFloatingServiceRouteFactoryProvider.get(), (ConfigChain) this.configProvidersProvider.get(), (LocalConfigProvider) this.localConfigProviderProvider.get(), (RemoteConfigStorage) this.localConfigStorageProvider.get(), (UrlTransformer) this.remoteConfigNameResolverProvider.get(), (AnalyticsSink) this.environmentSettingsProvider.get(), (PriceFlowProvider) this.firebaseTokenProviderProvider.get(), savedStateHandle);
        // The tracker is injected after construction
        MembersInjector.injectTracker(viewModel, (Tracker) this.trackerProvider.get());
        // Returned only after injectTracker has run on it.
        return viewModel;
    }
}
