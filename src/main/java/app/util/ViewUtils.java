package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * Binding helpers that size a view, round its corners and set its start (or start and end) margin from dimensions
 * read at bind time (in pixels).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Makes the view a square of the given size.
     */
    public static void setSize(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) size, (int) size);
        } else {
            params.width = (int) size;
            params.height = (int) size;
        }
        view.setLayoutParams(params);
    }

    /**
     * Clips the view to a rounded rectangle with the given corner radius; a radius of at least
     * half the view's size gives a circle.
     */
    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        view.invalidateOutline();
    }

    /**
     * Sets the start margin when the view's layout params carry margins.
     */
    public static void setMarginStart(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) margin);
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the start and end margins when the view's layout params carry margins.
     */
    public static void setHorizontalMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) margin);
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd((int) margin);
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the end margin when the view's layout params carry margins.
     */
    public static void setMarginEnd(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd((int) margin);
            view.setLayoutParams(params);
        }
    }
}
