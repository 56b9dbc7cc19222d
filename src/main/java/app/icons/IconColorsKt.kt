/*
 * Lazily creates one LuckIcon on first access and reuses it for any IconScope.
 */
package app.icons

import app.icons.core.IconScope

private var _IconColors: LuckIcon? = null
val IconScope.IconColors: LuckIcon
	get() {
		if (_IconColors != null) {
			return _IconColors!!
		}

		_IconColors = LuckIcon()
		return _IconColors!!
	}
