/*
 * Static setters, one for each of the six package-private dependency fields of
 * SignInBottomSheetFragment; being in the same package lets them reach those fields. Each setter
 * assigns its field without checks, so a null argument is stored as given.
 */
package app.dialog;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.di.UserSession;
import app.format.EnvironmentSettings;
import app.tracking.Tracker;
import login.SignInSource;

public abstract class SignInBottomSheetMembersInjector {

  public static void setAnalytics(SignInBottomSheetFragment instance, SignInSource analytics) {
    instance.analytics = analytics;
  }

  public static void setSettingsStore(SignInBottomSheetFragment instance,
      EnvironmentSettings settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void setSettings(SignInBottomSheetFragment instance, UriArgs settings) {
    instance.settings = settings;
  }

  public static void setSession(SignInBottomSheetFragment instance, DataLoader session) {
    instance.session = session;
  }

  public static void setNavigator(SignInBottomSheetFragment instance, Tracker navigator) {
    instance.navigator = navigator;
  }

  /**
   * onStart and onDismiss read preferences, so this setter must run before the sheet starts.
   */
  public static void setPreferences(SignInBottomSheetFragment instance, UserSession preferences) {
    instance.preferences = preferences;
  }
}
