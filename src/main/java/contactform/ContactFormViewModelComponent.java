/*
 * Builds a ContactFormViewModel for a given SavedStateHandle from twelve stored providers. Each
 * get call resolves the eleven constructor providers, casts each value and passes them plus the
 * handle to newInstance. The view model then receives a Tracker through MembersInjector after
 * construction. The class keeps no state beyond its providers, so two get calls with the same
 * handle return two distinct view models.
 */
package contactform;

import app.format.EnvironmentSettings;

import app.config2.DataLoader;
import app.config2.OrderService;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.NetworkStateSource;

import app.args.CalendarResultArgs;
import app.args.PolicyItemNav;
import app.args.UriArgs;

import app.contactform.ContactFormFieldFactory;
import app.contactform.ContactFormInitialDataMapper;

import app.contactform.api.ContactFormApi;

import app.screen.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are matched by position, not by name. The first eleven feed the constructor in order:
 * ContactFormApi, ContactFormFieldFactory, OrderService, EnvironmentSettings,
 * ContactFormInitialDataMapper, CalendarResultArgs, UriArgs, PolicyItemNav, DataLoader,
 * FieldValidator, NetworkStateSource. The twelfth, trackerProvider, supplies the Tracker injected
 * afterwards.
 */
public final class ContactFormViewModelComponent {
	
	/**
	 * Field names do not follow the types they carry. This provider's value is cast to
	 * ContactFormApi, itemMapperProvider to ContactFormFieldFactory, and bookingWebServiceProvider
	 * to OrderService.
	 */
	private final Provider customersSupportApiProvider;
	
	private final Provider itemMapperProvider;
	
	private final Provider bookingWebServiceProvider;
	
	private final Provider environmentSettingsProvider;
	
	/**
	 * Cast to ContactFormInitialDataMapper in get, whatever the field name suggests.
	 */
	private final Provider dataInteractorProvider;
	
	/**
	 * This provider and the next two supply CalendarResultArgs, UriArgs and PolicyItemNav, in that
	 * order.
	 */
	private final Provider openCalendarForResultRouteFactoryProvider;
	
	private final Provider openCustomTabRouteFactoryProvider;
	
	private final Provider showPolicyRouteFactoryProvider;
	
	/**
	 * Cast to DataLoader in get.
	 */
	private final Provider remoteConfigProvider;
	
	private final Provider contactFormValidatorProvider;
	
	private final Provider networkStateListenerProvider;
	
	/**
	 * Used only for member injection in get, never passed to the constructor. The calendar
	 * component, by contrast, also hands a Tracker to its view model's constructor.
	 */
	private final Provider trackerProvider;
	
	/**
	 * Stores the providers without calling them, so no dependency is created until get. A null
	 * provider is accepted here and fails only when get dereferences it.
	 */
	public ContactFormViewModelComponent(Provider customersSupportApiProvider, Provider itemMapperProvider, Provider bookingWebServiceProvider, Provider environmentSettingsProvider, Provider dataInteractorProvider, Provider openCalendarForResultRouteFactoryProvider, Provider openCustomTabRouteFactoryProvider, Provider showPolicyRouteFactoryProvider, Provider remoteConfigProvider, Provider contactFormValidatorProvider, Provider networkStateListenerProvider, Provider trackerProvider) {
		this.customersSupportApiProvider = customersSupportApiProvider;
		this.itemMapperProvider = itemMapperProvider;
		this.bookingWebServiceProvider = bookingWebServiceProvider;
		this.environmentSettingsProvider = environmentSettingsProvider;
		this.dataInteractorProvider = dataInteractorProvider;
		this.openCalendarForResultRouteFactoryProvider = openCalendarForResultRouteFactoryProvider;
		this.openCustomTabRouteFactoryProvider = openCustomTabRouteFactoryProvider;
		this.showPolicyRouteFactoryProvider = showPolicyRouteFactoryProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.contactFormValidatorProvider = contactFormValidatorProvider;
		this.networkStateListenerProvider = networkStateListenerProvider;
		this.trackerProvider = trackerProvider;
	}
	
	public static ContactFormViewModelComponent create(Provider customersSupportApiProvider, Provider itemMapperProvider, Provider bookingWebServiceProvider, Provider environmentSettingsProvider, Provider dataInteractorProvider, Provider openCalendarForResultRouteFactoryProvider, Provider openCustomTabRouteFactoryProvider, Provider showPolicyRouteFactoryProvider, Provider remoteConfigProvider, Provider contactFormValidatorProvider, Provider networkStateListenerProvider, Provider trackerProvider) {
		return new ContactFormViewModelComponent(customersSupportApiProvider, itemMapperProvider, bookingWebServiceProvider, environmentSettingsProvider, dataInteractorProvider, openCalendarForResultRouteFactoryProvider, openCustomTabRouteFactoryProvider, showPolicyRouteFactoryProvider, remoteConfigProvider, contactFormValidatorProvider, networkStateListenerProvider, trackerProvider);
	}
	
	/**
	 * Public and static, so a view model can be built from hand-made dependencies without a
	 * component. The argument order must stay in step with the ContactFormViewModel constructor,
	 * with the handle always last.
	 */
	public static ContactFormViewModel newInstance(ContactFormApi customersSupportApi, ContactFormFieldFactory itemMapper, OrderService bookingWebService, EnvironmentSettings environmentSettings, ContactFormInitialDataMapper dataInteractor, CalendarResultArgs openCalendarForResultRouteFactory, UriArgs openCustomTabRouteFactory, PolicyItemNav showPolicyRouteFactory, DataLoader remoteConfig, FieldValidator contactFormValidator, NetworkStateSource networkStateListener, SavedStateHandle handle) {
		return new ContactFormViewModel(customersSupportApi, itemMapper, bookingWebService, environmentSettings, dataInteractor, openCalendarForResultRouteFactory, openCustomTabRouteFactory, showPolicyRouteFactory, remoteConfig, contactFormValidator, networkStateListener, handle);
	}
	
	/**
	 * Resolves the providers in argument order on each call. If any of them throws, no view model
	 * is built and trackerProvider is never asked.
	 */
	public ContactFormViewModel get(SavedStateHandle handle) {
		ContactFormViewModel result = newInstance((ContactFormApi) customersSupportApiProvider.get(), (ContactFormFieldFactory) itemMapperProvider.get(), (OrderService) bookingWebServiceProvider.get(), (EnvironmentSettings) environmentSettingsProvider.get(), (ContactFormInitialDataMapper) dataInteractorProvider.get(), (CalendarResultArgs) openCalendarForResultRouteFactoryProvider.get(), (UriArgs) openCustomTabRouteFactoryProvider.get(), (PolicyItemNav) showPolicyRouteFactoryProvider.get(), (DataLoader) remoteConfigProvider.get(), (FieldValidator) contactFormValidatorProvider.get(), (NetworkStateSource) networkStateListenerProvider.get(), handle);
		// If trackerProvider yields a non-Tracker, ClassCastException is thrown here after the
		// view model already exists, and that view model is never returned.
		MembersInjector.injectTracker(result, (Tracker) trackerProvider.get());
		return result;
	}
}
