/*
 * Pairs a tracking parameter with an AttributeValue and lets callers collect several such pairs,
 * then hand them to a TrackingSink in one dispatch.
 */
package app.tracking.attribute

import app.tracking.TrackingSink

class UserAttribute(val type: TrackingParam, val value: AttributeValue) {

    /**
     * Two attributes are equal when both type and value match; hashCode combines the same two
     * fields, so hashed collections stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttribute) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Attribute(type=$type, value=$value)"
    }

    class TrackerBuilder(private val provider: TrackingSink) {
        private val attributes = ArrayList<UserAttribute>()

        fun addNumber(type: TrackingParam, number: Int): TrackerBuilder {
            attributes.add(UserAttribute(type, AttributeValue(number)))
            return this
        }

        fun addText(type: TrackingParam, text: String): TrackerBuilder {
            attributes.add(UserAttribute(type, AttributeValue(text)))
            return this
        }

        fun addFlag(type: TrackingParam, flag: Boolean): TrackerBuilder {
            attributes.add(UserAttribute(type, AttributeValue(flag)))
            return this
        }

        /**
         * Dispatches every attribute in the order it was added, duplicates included. The list is
         * not cleared, so calling build again resends them.
         */
        fun build() {
            provider.dispatch(attributes)
        }
    }
}
