/*
 * An image view that loads a drawable by icon name through IconResolver and, if the XML attribute
 * hideIfResourceNotFound or the matching property enables it, hides itself when the lookup fails.
 * Failed lookups are logged as an IconNotFoundException that carries the icon name and keeps the
 * resource exception as its cause.
 */
package com.teldevo.ui.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import app.errors2.HtgErrorUtils
import app.resources.IconResolver
import app.resources.StyleableRes
import com.teldevo.logging.AppErrorCategory
import java.io.Serializable

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatImageView(context, attrs, defStyle) {

    /**
     * Decides both whether a failed lookup hides the view and whether a successful one forces it
     * visible.
     */
    var shouldHideIfResourceNotFound = false
        set(value) {
            field = value
        }

    init {
        // Attributes are read only when the view is inflated with an AttributeSet, and the typed
        // array is recycled once the flag has been read.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                StyleableRes.IconView
            )
            shouldHideIfResourceNotFound = typedArray.getBoolean(
                StyleableRes.IconView_hideIfResourceNotFound,
                false
            )
            typedArray.recycle()
        }
    }

    fun setIconByName(name: String) {
        try {
            IconResolver.resourceIdFor(name).let {
                setImageDrawable(AppCompatResources.getDrawable(context, it))
                // After a successful load the view becomes visible if it was GONE or if hiding is
                // enabled, undoing a hide left by an earlier failure or blank name.
                if (shouldHideIfResourceNotFound || visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            }
        } catch (ex: Resources.NotFoundException) {
            // Only Resources.NotFoundException is caught; it is logged wrapped with the icon name,
            // and the current drawable is left unchanged.
            HtgErrorUtils.logThrowableWithDefaults(
                IconNotFoundException.createException(exception = ex, forIconName = name),
                AppErrorCategory.missingIcon
            )
            // Without the flag, the view keeps its current visibility.
            if (shouldHideIfResourceNotFound) {
                visibility = View.GONE
            }
        }
    }

    fun setOptionalIconByName(forIconName: String?) {
        // A null or blank name hides the view regardless of shouldHideIfResourceNotFound; any
        // other name goes through setIconByName.
        if (forIconName.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            setIconByName(forIconName)
        }
    }

    /**
     * The constructor is private, so instances come only from createException, and their message
     * always names the icon and keeps the original exception as the cause.
     */
    class IconNotFoundException private constructor(message: String, cause: Throwable) :
        RuntimeException(message, cause), Serializable {
        companion object {
            fun createException(
                exception: Resources.NotFoundException,
                forIconName: String
            ): IconNotFoundException {
                return IconNotFoundException(
                    "A drawable resource for an icon named '$forIconName' was not found or could not be loaded.",
                    exception
                )
            }
        }
    }
}
