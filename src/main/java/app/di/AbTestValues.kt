package app.di

/**
 * The AB tests the app runs, by test key (the code of a FeatureFlag constant, such as "e3985").
 * The environment treats values of these names as long-tail AB values: they are active only when
 * the app asks for them.
 */
class AbTestValues(private val flags: List<FeatureFlag>) {

    fun all(): Map<String, FeatureFlag> = flags.associateBy { it.key }
}
