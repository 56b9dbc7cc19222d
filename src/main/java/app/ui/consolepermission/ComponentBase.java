package app.ui.consolepermission;

/**
 * Declares no members; everything comes from dagger.android.DaggerService.
 */
public abstract class ComponentBase extends dagger.android.DaggerService {
}
