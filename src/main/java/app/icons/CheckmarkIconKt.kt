/*
 * Lazily creates one CheckmarkIcon on first access, then returns that same instance for any
 * IconScope.
 */
package app.icons

import app.icons.core.IconScope

private var _CheckmarkIcon: CheckmarkIcon? = null
val IconScope.CheckmarkIcon: CheckmarkIcon
	get() {
		if (_CheckmarkIcon != null) {
			return _CheckmarkIcon!!
		}

		_CheckmarkIcon = CheckmarkIcon()
		return _CheckmarkIcon!!
	}
