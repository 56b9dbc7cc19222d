package helpsteps

import android.os.Bundle

/**
 * The string saved under key, or null when there is no bundle (nothing saved yet) or no such key.
 */
fun Bundle?.readString(key: String): String? = this?.getString(key)
