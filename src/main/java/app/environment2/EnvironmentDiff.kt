/*
 * Pairs an old and a new environment and works out, once at construction, which groups of fields
 * differ between them. Equality and hashing use both environments. changedFields is derived from
 * them, so it is not parcelled and does not take part in equality.
 */
package app.environment2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.environment2.EnvironmentDiff.ChangedField.*

class EnvironmentDiff(
    private val old: Environment,
    val new: Environment
) : Parcelable {
    val newEnvironment: Environment get() = new

    enum class ChangedField {
        BASE_URL, COUNTRY, LANGUAGE, CURRENCY, AUTH_TOKEN, LINKS, COOKIES, AB_TESTS
    }

    // Fields appear in the order they are checked below, so callers iterating the set see BASE_URL
    // before LINKS and AUTH_TOKEN last.
    val changedFields: Set<ChangedField> = run {
        LinkedHashSet<ChangedField>().apply {
            if (old.settings.urls.baseUrl != new.settings.urls.baseUrl) add(BASE_URL)
            // LINKS compares the whole urls object, so it can be set even when baseUrl is
            // unchanged.
            if (old.settings.urls != new.settings.urls) add(LINKS)
            if (old.settings.country != new.settings.country) add(COUNTRY)
            if (old.settings.language != new.settings.language) add(LANGUAGE)
            if (old.settings.currency != new.settings.currency) add(CURRENCY)
            if (old.settings.cookies != new.settings.cookies) add(COOKIES)
            // AB_TESTS is a single flag for three sources: settings A/B values, active tests and
            // long-tail names. A difference in any one of them sets it.
            if ((old.settings.abValues != new.settings.abValues)
                || (old.activeAbTests != new.activeAbTests)
                || (old.longTailAbValueNames != new.longTailAbValueNames)
            ) add(AB_TESTS)
            if (old.authToken != new.authToken) add(AUTH_TOKEN)
        }
    }

    override fun describeContents(): Int = 0

    // Writes old before new. CREATOR reads them back in that same order, so the two must change
    // together.
    override fun writeToParcel(out: Parcel, flags: Int) {
        old.writeToParcel(out, flags)
        new.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnvironmentDiff) return false

        if (old != other.old) return false
        if (new != other.new) return false

        return true
    }

    // Combines the two hashes with factor 31 and matches equals, which compares both environments.
    override fun hashCode(): Int = old.hashCode() * 31 + new.hashCode()

    override fun toString(): String = "EnvironmentDiff(old=$old, new=$new)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvironmentDiff> = object : Parcelable.Creator<EnvironmentDiff> {
            override fun createFromParcel(p: Parcel) = EnvironmentDiff(
                old = parcelableCreator<Environment>().createFromParcel(p),
                new = parcelableCreator<Environment>().createFromParcel(p)
            )

            override fun newArray(size: Int) = arrayOfNulls<EnvironmentDiff>(size)
        }
    }
}
