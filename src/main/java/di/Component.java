/*
 * Entry point of a dependency graph that hands out a presenter through getPresenter.
 */
package di;

import firebase.perf.e;

public interface Component {
    e getPresenter();
}
