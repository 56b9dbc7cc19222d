/*
 * Writes the given PerformanceTracker into AppStartProvider's performanceTracker field, replacing
 * any earlier value.
 */
package di.provider;

import app.performance.PerformanceTracker;

import com.teldevo.provider.AppStartProvider;

public abstract class AppStartProviderInjector {
   public static void injectStartup(AppStartProvider instance, PerformanceTracker startup) {
      instance.performanceTracker = startup;
   }
}
