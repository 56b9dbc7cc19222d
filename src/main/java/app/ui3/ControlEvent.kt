/*
 * Defines the events a control can emit: a radio button's selection, a switch's check state, and a
 * navigation event with no payload. The two classes that carry state compare, hash and print by
 * their single Boolean, as a data class would.
 */
package app.ui3

sealed class ControlEvent {
    class RadioButton(val isSelected: Boolean): ControlEvent() {
        /**
         * Two RadioButton events are equal exactly when isSelected matches, whether or not they
         * are the same object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RadioButton) return false

            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            return isSelected.hashCode()
        }

        override fun toString(): String {
            return "RadioButton(isSelected=$isSelected)"
        }
    }

    class Switch(val isChecked: Boolean): ControlEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Switch) return false

            if (isChecked != other.isChecked) return false

            return true
        }

        override fun hashCode(): Int {
            return isChecked.hashCode()
        }

        override fun toString(): String {
            return "Switch(isChecked=$isChecked)"
        }
    }
    data object Navigation: ControlEvent()
}
