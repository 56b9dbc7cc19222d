/*
 * A Lottie view that, when constructed, loads the RawRes.dotties animation, repeats it
 * indefinitely and scales it to fit centred. Its default style attribute is
 * AttrRes.defaultLoaderStyle.
 */
package com.teldevo.shared.view.android

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.resources.AttrRes
import app.resources.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LoadingDotsView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrRes.defaultLoaderStyle) :
    LottieAnimationView(context, attrs, defStyleAttr) {
        init {
            this.setAnimation(RawRes.dotties)
            this.repeatCount = LottieDrawable.INFINITE
            this.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
