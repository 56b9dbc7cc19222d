/*
 * Turns a horizontal LinearLayout into a tab bar in which every added child is a tab. addView
 * gives each child a click handler that looks up the child's index and passes it to
 * setCurrentItemPosition. That method marks exactly one child as selected, stores the position and
 * notifies the listener. SavedState carries the position through view recreation, and
 * onRestoreInstanceState reselects it only when it differs from the current one.
 */
package com.teldevo.bottomnav

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children

import app.context.onClick
import app.errors2.HtgErrorUtils

import com.teldevo.logging.AppErrorCategory

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    val currentItemPosition: Int
        get() = currentPosition

    private var currentPosition = 0

    var onTabSelectedListener: ((Int) -> Unit)? = null

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Zero width with weight 1 splits the width equally among children added without their own
        // layout params.
        return LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    private fun setPositionForChild(child: View) {
        // The index is looked up at click time, so a click on the third child selects 2 even if
        // earlier children were removed in the meantime.
        setCurrentItemPosition(children.indexOf(child))
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child.onClick {
            setPositionForChild(child)
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable !is SavedState) {
            super.onRestoreInstanceState(parcelable)
        } else {
            super.onRestoreInstanceState(parcelable.superState)
            // Skipping an equal position means the listener is not called again when the restored
            // tab is already selected, for example 0 on a freshly inflated view.
            if (currentPosition != parcelable.position) {
                setCurrentItemPosition(parcelable.position)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), currentItemPosition)
    }

    fun setCurrentItemPosition(position: Int) {
        // Any position outside 0 until childCount is logged and ignored, leaving the selection and
        // listener untouched; with four children, position 4 is rejected.
        if (children.elementAtOrNull(position) == null) {
            HtgErrorUtils.logThrowable(
                IllegalStateException("Trying to select illegal bottom navigation position: $position"),
                AppErrorCategory.navigation
            )
            return
        }
        children.forEachIndexed { index, child ->
            child.isSelected = index == position
        }
        currentPosition = position
        // Also fires when the already selected tab is clicked again.
        onTabSelectedListener?.invoke(position)
    }

    class SavedState(
        private val superState: Parcelable?,
        val position: Int
    ) : BaseSavedState(superState) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order is parent state first and position second, and createFromParcel has
            // to read in that same order.
            dest.writeParcelable(superState, flags)
            dest.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel.readParcelable(SavedState::class.java.classLoader), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
