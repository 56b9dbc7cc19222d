/*
 * Keeps config overrides in a private SharedPreferences file named local_config_provider.
 */
package app.config

import android.content.Context
import app.di.UrlTransformer
import app.storage.PreferencesStore

class LocalConfigStorage(
    context: Context,
    private val remoteConfigNameResolver: UrlTransformer,
) : PreferencesStore(context.getSharedPreferences("local_config_provider", Context.MODE_PRIVATE))
