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
 * FieldValidator, NetworkStateSource. The twelfth, loggerProvider, supplies the Tracker injected
 * afterwards.
 */
public final class ContactFormViewModelComponent {
	
	private final Provider repositoryProvider;
	
	private final Provider sessionProvider;
	
	private final Provider presenterProvider;
	
	private final Provider routerProvider;
	
	private final Provider navigatorProvider;
	
	private final Provider observerProvider;
	
	private final Provider clientProvider;
	
	private final Provider cacheProvider;
	
	private final Provider settingsProvider;
	
	private final Provider trackerProvider;
	
	private final Provider dispatcherProvider;
	
	private final Provider loggerProvider;
	
	public ContactFormViewModelComponent(Provider repositoryProvider, Provider sessionProvider, Provider presenterProvider, Provider routerProvider, Provider navigatorProvider, Provider observerProvider, Provider clientProvider, Provider cacheProvider, Provider settingsProvider, Provider trackerProvider, Provider dispatcherProvider, Provider loggerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.presenterProvider = presenterProvider;
		this.routerProvider = routerProvider;
		this.navigatorProvider = navigatorProvider;
		this.observerProvider = observerProvider;
		this.clientProvider = clientProvider;
		this.cacheProvider = cacheProvider;
		this.settingsProvider = settingsProvider;
		this.trackerProvider = trackerProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.loggerProvider = loggerProvider;
	}
	
	public static ContactFormViewModelComponent create(Provider repositoryProvider, Provider sessionProvider, Provider presenterProvider, Provider routerProvider, Provider navigatorProvider, Provider observerProvider, Provider clientProvider, Provider cacheProvider, Provider settingsProvider, Provider trackerProvider, Provider dispatcherProvider, Provider loggerProvider) {
		return new ContactFormViewModelComponent(repositoryProvider, sessionProvider, presenterProvider, routerProvider, navigatorProvider, observerProvider, clientProvider, cacheProvider, settingsProvider, trackerProvider, dispatcherProvider, loggerProvider);
	}
	
	/**
	 * This needs no providers, so it can be called with ready-made values. The SavedStateHandle
	 * always goes last.
	 */
	public static ContactFormViewModel newInstance(ContactFormApi repositoryProvider, ContactFormFieldFactory sessionProvider, OrderService presenterProvider, EnvironmentSettings routerProvider, ContactFormInitialDataMapper navigatorProvider, CalendarResultArgs observerProvider, UriArgs clientProvider, PolicyItemNav cacheProvider, DataLoader settingsProvider, FieldValidator trackerProvider, NetworkStateSource dispatcherProvider, SavedStateHandle handle) {
		return new ContactFormViewModel(repositoryProvider, sessionProvider, presenterProvider, routerProvider, navigatorProvider, observerProvider, clientProvider, cacheProvider, settingsProvider, trackerProvider, dispatcherProvider, handle);
	}
	
	/**
	 * Each call reads all eleven providers again and builds a new view model. A provider yielding
	 * the wrong type fails here with ClassCastException.
	 */
	public ContactFormViewModel get(SavedStateHandle handle) {
		ContactFormViewModel result = newInstance((ContactFormApi) repositoryProvider.get(), (ContactFormFieldFactory) sessionProvider.get(), (OrderService) presenterProvider.get(), (EnvironmentSettings) routerProvider.get(), (ContactFormInitialDataMapper) navigatorProvider.get(), (CalendarResultArgs) observerProvider.get(), (UriArgs) clientProvider.get(), (PolicyItemNav) cacheProvider.get(), (DataLoader) settingsProvider.get(), (FieldValidator) trackerProvider.get(), (NetworkStateSource) dispatcherProvider.get(), handle);
		// This runs after the constructor, so the Tracker is not yet set while the view model is
		// being constructed.
		MembersInjector.injectTracker(result, (Tracker) loggerProvider.get());
		return result;
	}
}
