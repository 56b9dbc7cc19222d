/*
 * Draws a view into a transparent bitmap at the size the view asks for and wraps it as a Maps
 * BitmapDescriptor.
 */
package app.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec

class ViewToBitmapRenderer(private val view: View) {

    fun renderToBitmap(): BitmapDescriptor {
        // UNSPECIFIED on both axes lets the view choose its own width and height.
        val widthSpec: Int = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, widthSpec)

        // Define the view width and height
        val width: Int = view.measuredWidth
        val height: Int = view.measuredHeight
        // A measured size of zero makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)

        val canvas = Canvas(bitmap)
        // Layout gives the view its bounds before it is drawn.
        view.layout(0, 0, width, height)
        view.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
