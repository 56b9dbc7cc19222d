package app.guests

import com.teldevo.shared.common.model.guests.Guests

/**
 * Which guest changes the form allows. Reads [guests] on every call, so the answers follow the
 * in-place changes made to it. Counts are bounded by each item's options; children need at least
 * one adult; a child's age range (ageRanges) admits at most maxCount children.
 */
class GuestsRules(private val guests: Guests) {

    fun canAddAdult(): Boolean = guests.adults.canIncreaseValue

    fun canRemoveAdult(): Boolean = guests.adults.canDecreaseValue

    fun canAddChild(): Boolean {
        val children = guests.children ?: return false
        return guests.adults.activeOption.value > 0 && children.value.canIncreaseValue
    }

    fun canRemoveChild(): Boolean = guests.children?.value?.canDecreaseValue == true

    fun canAddPet(): Boolean = guests.pets?.canIncreaseValue == true

    fun canRemovePet(): Boolean = guests.pets?.canDecreaseValue == true

    /**
     * Whether one more child of this age fits every age range that contains it.
     */
    fun isAgeAllowed(age: Int): Boolean {
        val children = guests.children ?: return false
        val ages = children.ages.activeOptions.map { it.value }
        return children.ranges.filter { it.inRange(age) }
            .all { range -> ages.count { range.inRange(it) } < range.maxCount }
    }

    /**
     * Whether a child aged [currentAge] may be changed to [age]: every range that contains [age]
     * but not [currentAge] must still have room for one more child.
     */
    fun isAllowed(currentAge: Int, age: Int): Boolean {
        val children = guests.children ?: return false
        val ages = children.ages.activeOptions.map { it.value }
        return children.ranges.filter { it.inRange(age) && !it.inRange(currentAge) }
            .all { range -> ages.count { range.inRange(it) } < range.maxCount }
    }
}
