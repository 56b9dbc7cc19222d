/*
 * Extends Dagger's AndroidInjector, with a nested Builder extending its Factory; neither adds
 * members.
 */
package app.settings.components;

public interface SettingsListSubcomponent extends dagger.android.AndroidInjector {
   public interface Builder extends dagger.android.AndroidInjector.Factory {
   }
}
