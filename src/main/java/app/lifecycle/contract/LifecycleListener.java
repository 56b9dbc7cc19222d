/*
 * Declares callbacks that receive a SearchSession on enter and on exit.
 */
package app.lifecycle.contract;

public interface LifecycleListener {
    void onEnter(SearchSession searchSession);
    void onExit(SearchSession searchSession);
}
