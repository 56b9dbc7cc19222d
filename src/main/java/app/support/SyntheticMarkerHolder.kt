/*
 * Holds only a companion object; its private constructor prevents instances.
 */
package app.support

class SyntheticMarkerHolder private constructor() {

    companion object
}
