package app.ui.consolepermission;

/**
 * Declares no members; everything comes from injection.FragmentInjectable.
 */
public abstract class ComponentBase extends injection.FragmentInjectable {
}
