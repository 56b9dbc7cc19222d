/*
 * Starting search state: the first advance starts polling with no delay.
 */
package app.lifecycle.contract

internal class InitialSearchState : LifecycleListener {

    override fun onEnter(search: SearchSession) {
        search.setState(PollingSearchState(0))
    }

    override fun onExit(search: SearchSession) {
    }
}
