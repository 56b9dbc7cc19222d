/*
 * Holds the current EnvironmentConfig in an AtomicReference, so set and get can be called from
 * different threads; get returns null until a config is set, unless one was passed to the
 * constructor.
 */
package app.provider.holder

import app.util.atomic.getValue
import app.util.atomic.setValue
import java.util.concurrent.atomic.AtomicReference

class ConfigHolder(
    config: EnvironmentConfig? = null
) : ValueHolder {

    private val configRef = AtomicReference(config)

    override fun set(config: EnvironmentConfig) {
        configRef.setValue(config)
    }

    override fun get(): EnvironmentConfig? {
        return configRef.getValue()
    }
}
