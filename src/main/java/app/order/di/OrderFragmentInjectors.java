/*
 * Static setters that fill OrderFragment dependency fields one by one; they share no state, and
 * since each writes a different field, they can run in any order.
 */
package app.order.di;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.config2.SupportInfoRepository;
import app.csat2.CsatCardContent;
import app.di.CookieSynchronizer;
import app.di.UserSession;
import app.format.DateFormatters;
import app.format.EnvironmentSettings;
import app.pdfexport.WebViewEvaluator;
import app.theme.ThemeProvider;
import app.tracking.list.ListTracker;
import app.tracking5.ScreenVisibilityTracker;

import checkout.insurance.InsuranceBannerMapper;

import com.teldevo.ui.screens.order.OrderFragment;

import fragmentviewmodel.NetworkStateSource;

import mimefen.PdfExporter;

/**
 * Each method writes one public OrderFragment field directly, with no null check, so passing null
 * clears the field.
 */
public abstract class OrderFragmentInjectors {
    public static void injectAppDateFormatters(OrderFragment instance, DateFormatters appDateFormatters) {
        instance.appDateFormatters = appDateFormatters;
    }

    /**
     * The value is an InsuranceBannerMapper, kept in basketItemToBannerUiStateFormatter.
     */
    public static void injectBasketItemToBannerUiStateFormatter(OrderFragment instance, InsuranceBannerMapper basketItemToBannerUiStateFormatter) {
        instance.basketItemToBannerUiStateFormatter = basketItemToBannerUiStateFormatter;
    }

    /**
     * Stores a PdfExporter in the field named bookingPdfFileHelper.
     */
    public static void injectBookingPdfFileHelper(OrderFragment instance, PdfExporter bookingPdfFileHelper) {
        instance.bookingPdfFileHelper = bookingPdfFileHelper;
    }

    /**
     * cookiesProvider holds a CookieSynchronizer, not a provider type.
     */
    public static void injectCookiesProvider(OrderFragment instance, CookieSynchronizer cookiesProvider) {
        instance.cookiesProvider = cookiesProvider;
    }

    /**
     * csatCardComponent holds a CsatCardContent.
     */
    public static void injectCsatCardComponent(OrderFragment instance, CsatCardContent csatCardComponent) {
        instance.csatCardComponent = csatCardComponent;
    }

    /**
     * The ThemeProvider goes to currentThemeInteractor; the field named themeProvider is filled by
     * injectThemeProvider with a UriArgs instead.
     */
    public static void injectCurrentThemeInteractor(OrderFragment instance, ThemeProvider currentThemeInteractor) {
        instance.currentThemeInteractor = currentThemeInteractor;
    }

    /**
     * configProvider holds a SupportInfoRepository; the DataLoader goes to remoteConfig through
     * injectRemoteConfig.
     */
    public static void injectConfigProvider(OrderFragment instance, SupportInfoRepository configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectEnvironmentSettings(OrderFragment instance, EnvironmentSettings environmentSettings) {
        instance.environmentSettings = environmentSettings;
    }

    /**
     * impressionsTracker takes a ListTracker, while injectNestedRecyclerImpressionsTracker stores
     * a ScreenVisibilityTracker; the two fields have different types and are not interchangeable.
     */
    public static void injectImpressionsTracker(OrderFragment instance, ListTracker impressionsTracker) {
        instance.impressionsTracker = impressionsTracker;
    }

    public static void injectNestedRecyclerImpressionsTracker(OrderFragment instance, ScreenVisibilityTracker nestedRecyclerImpressionsTracker) {
        instance.nestedRecyclerImpressionsTracker = nestedRecyclerImpressionsTracker;
    }

    /**
     * The NetworkStateSource is kept in networkStateListener.
     */
    public static void injectNetworkStateListener(OrderFragment instance, NetworkStateSource networkStateListener) {
        instance.networkStateListener = networkStateListener;
    }

    /**
     * Despite the name, this stores a UriArgs; passing a ThemeProvider here does not compile, so
     * theme wiring goes through injectCurrentThemeInteractor.
     */
    public static void injectThemeProvider(OrderFragment instance, UriArgs themeProvider) {
        instance.themeProvider = themeProvider;
    }

    /**
     * remoteConfig holds a DataLoader, a different type from the SupportInfoRepository in
     * configProvider.
     */
    public static void injectRemoteConfig(OrderFragment instance, DataLoader remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectUserSession(OrderFragment instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    /**
     * webViewOnReady holds a WebViewEvaluator.
     */
    public static void injectWebViewOnReady(OrderFragment instance, WebViewEvaluator webViewOnReady) {
        instance.webViewOnReady = webViewOnReady;
    }
}
