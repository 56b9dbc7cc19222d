package presentation.base;

import flow.StateFlow2;

/**
 * Exposes error and result streams as state flows, plus a reset.
 */
public interface StateHolder {
    StateFlow2 getErrors();

    StateFlow2 getResults();

    void reset();
}
