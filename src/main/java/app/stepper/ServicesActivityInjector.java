/*
 * Each static method writes its argument straight into one public ServicesActivity field: the
 * AppConfig goes to viewModelFactory and the UserSession to navigator.
 */
package app.stepper;

import app.di.AppConfig;
import app.di.UserSession;

import com.teldevo.ui.screens.services.ServicesActivity;

public abstract class ServicesActivityInjector {
   public static void injectServicesState(ServicesActivity instance, AppConfig servicesState) {
      instance.viewModelFactory = servicesState;
   }

   public static void injectServicesRepository(ServicesActivity instance, UserSession servicesRepository) {
      instance.navigator = servicesRepository;
   }
}
