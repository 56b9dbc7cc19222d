package app.bindings;

/**
 * The root of the binding marker interfaces (ViewBindings, PageBindings, ScreenBindings...).
 */
public interface Bindings {
}
