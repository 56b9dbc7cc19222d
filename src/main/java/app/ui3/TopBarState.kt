/*
 * Top bar state is either the single Empty object or a Regular, and two Regular states are equal
 * when their action items are equal.
 */
package app.ui3

internal sealed class TopBarState {
	object Empty : TopBarState()
	class Regular(val data: TopBarActionItem) : TopBarState() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			return other is Regular && data == other.data
		}

		override fun hashCode() = data.hashCode()

		override fun toString() = "Regular(data=$data)"
	}
}
