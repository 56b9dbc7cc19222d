/*
 * Gets the view group holding an activity's set content.
 */
package app.context

import android.app.Activity
import android.view.ViewGroup

fun Activity.getContentView(): ViewGroup = window.decorView.findViewById(android.R.id.content)
