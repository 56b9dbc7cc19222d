/*
 * Helpers that pass a Parcelable to a screen and read it back, keyed by class names.
 */
package app.base2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.getRequired
import app.context.restoreValue
import kotlin.reflect.KClass

fun Route.startRouteActivity(
    context: Context,
    kClass: KClass<*>,
    extra: Parcelable,
) {
    context.startActivity(
        Intent(context, kClass.java).apply {
            // The key is the route's runtime class name, the same string as
            // BaseNavigationRoute.routeName.
            putExtra(this@startRouteActivity.javaClass.name, extra)
        }
    )
}

fun Any.restoreFromBundle(bundle: Bundle): Any? {
    // Reads the key named after the receiver's enclosing class, so a class nested inside a route
    // reads that route's entry.
    return bundle.restoreValue(javaClass.declaringClass.name)
}

inline fun <reified T : Any> Any.restoreFromSavedState(savedStateHandle: SavedStateHandle): T {
    // Same key rule, read from SavedStateHandle through getRequired.
    return savedStateHandle.getRequired(javaClass.declaringClass.name)
}
