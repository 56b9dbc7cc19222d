/*
 * Holds a single shared component reference; getCurrent throws when nothing has been set.
 */
package app.holder

object InstanceHolder {
    private var current: HeldComponent? = null

    fun getCurrent(): HeldComponent {
        return current!!
    }

    fun setCurrent(component: HeldComponent?) {
        current = component
    }
}
