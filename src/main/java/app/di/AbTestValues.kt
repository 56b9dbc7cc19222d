package app.di

import app.debugutil.FeatureFlag

/**
 * The tests the app runs through its own feature flags, by name (a flag's name, such as
 * "SdkSearch"). The environment treats values of these names as long-tail AB values: they are
 * active only when the app asks for them.
 */
class AbTestValues(private val flags: List<FeatureFlag>) {

    fun all(): Map<String, FeatureFlag> = flags.associateBy { it.toString() }
}
