/*
 * Resolves a color with the activity's theme; throws if the fragment is detached.
 */
package app.context

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Fragment.getColor(@ColorRes colorRes: Int): Int =
  resources.getColor(colorRes, requireActivity().theme)
