/*
 * A player view set up for a gallery overview: no controller, fill resize mode, buffering shown
 * while playing, and center-cropped artwork.
 */
package com.teldevo.ui.views.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.z1

class GalleryOverviewPlayerView(context: Context, attrs: AttributeSet?) : ArtworkPlayerView(context, attrs) {

    init {
        useController = false
        controllerAutoShow = false
        // resize mode "fill"
        resizeMode = 3
        // show buffering "when playing"
        setShowBuffering(1)

        // Center-crop lets the artwork fill the view like the video, cropping any overflow.
        ivArtwork.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        // The extra calls run only when the player is a z1; any other Player stays as the
        // superclass set it.
        if (player is z1) {
            player.e1(0f)
            player.H(1)
        }
    }
}
