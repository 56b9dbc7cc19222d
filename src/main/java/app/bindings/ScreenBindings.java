/*
 * Member-less marker extending Bindings, with a nested ScreenBindingsBase that also extends
 * Bindings directly.
 */
package app.bindings;

public interface ScreenBindings extends Bindings {
    interface ScreenBindingsBase extends Bindings {
    }
}
