/*
 * Final search state: setting it completes the results stream, and advancing does nothing.
 */
package app.lifecycle.contract

internal class IdleSearchState : LifecycleListener {

    override fun onEnter(search: SearchSession) {
    }

    override fun onExit(search: SearchSession) {
        search.completeResults()
    }
}
