/*
 * Routes a flag to the ConfigChain getter for its type tag and returns the value untyped.
 */
package app.config

import app.debugutil.FeatureFlag
import app.debugutil.IntTag
import app.config2.DataLoader

class ConfigValueResolver(
    private val configProviders: ConfigChain,
) : DataLoader {

    /**
     * A settings value that is not an IntTag makes the cast throw ClassCastException.
     */
    override fun load(config: FeatureFlag): Any = when (config.settings as IntTag) {
        is IntTag.IntTagOne -> configProviders.getBoolean(config)
        is IntTag.IntTagTwo -> configProviders.getInt(config)
        is IntTag.IntTagThree -> configProviders.getMap(config)
        is IntTag.IntTagFour -> configProviders.getString(config)
    }
}
