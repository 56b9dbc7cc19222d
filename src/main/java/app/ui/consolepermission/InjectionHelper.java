/*
 * Exposes one static inject method taking a ComponentBase and a ComponentDependency.
 */
package app.ui.consolepermission;

public abstract class InjectionHelper {
    public static void inject(ComponentBase fragment, ComponentDependency dependency) {
        // always throws a NullPointerException
        throw null;
    }
}
