package app.settings.components;

/**
 * Declares no members of its own; all behaviour comes from the extended types.
 */
public interface SettingsListSubcomponent extends dagger.android.a_2 {
   public interface Builder extends dagger.android.a_2.a_3 {
   }
}
