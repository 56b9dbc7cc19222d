/*
 * An image button with a checked flag that picks between two drawables, plus two click streams
 * built on RxBinding. clickStream pulses the button on each click and emits the button without
 * changing its state. toggleStream first flips the checked flag and image, then pulses, then emits
 * the button, so subscribers reading isChecked() see the new state.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.teldevo.R;
import app.resources.StyleableRes;
import app.ui.common.ViewAnimations;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;

import kotlin.Unit;

public class ImageToggleButton extends AppCompatImageButton {
    private final int checkedResId;
    private final int uncheckedResId;
    private boolean checked;

    public ImageToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.ImageToggleButton, 0, 0);
        // Index 1 of the styled attributes gives the checked drawable and index 0 the unchecked
        // one, each falling back to a built-in wishlist icon when unset.
        checkedResId = a.getResourceId(1,
                R.drawable.ic_wishlist_active_24dp);
        uncheckedResId = a.getResourceId(0,
                R.drawable.ic_wishlist_normal_white_24dp);
        // The TypedArray is recycled once both ids are read and must not be used afterwards.
        a.recycle();

        setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Shows the unchecked image from the start, since no image is set before this.
        setChecked(false);
    }

    @NonNull
    public Observable<ImageToggleButton> clickStream() {
        return RxView.clicks(this)
                .doOnNext(this::animateTap)
                .map(this::withTapStep);
    }

    @NonNull
    public Observable<ImageToggleButton> toggleStream() {
        return RxView.clicks(this)
                .doOnNext(this::toggleChecked)
                .doOnNext(this::animateAfterToggle)
                .map(this::withToggleStep);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Updates only the flag and the image; the streams emit on clicks, not on this call.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            setImageResource(checkedResId);
        } else {
            setImageResource(uncheckedResId);
        }
    }

    @NonNull
    private ImageToggleButton tapStep(@NonNull Unit iAction) throws Exception {
        return this;
    }

    private void animateTap(@NonNull Unit action) throws Exception {
        ViewAnimations.animatePulse(this, 250);
    }

    @NonNull
    private ImageToggleButton toggleStep(@NonNull Unit iAction) throws Exception {
        return this;
    }

    private void toggleChecked(@NonNull Unit action) throws Exception {
        setChecked(!checked);
    }

    private void animateAfterToggle(@NonNull Unit action) throws Exception {
        ViewAnimations.animatePulse(this, 250);
    }


    @NonNull
    public ImageToggleButton withTapStep(@NonNull Unit iAction) {
        try {
            tapStep(iAction);
            return this;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    public ImageToggleButton withToggleStep(@NonNull Unit iAction) {
        try {
            toggleStep(iAction);
            return this;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
