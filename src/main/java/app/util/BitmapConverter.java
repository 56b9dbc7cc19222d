/*
 * Turns a Drawable into a Bitmap with a requested config and size. A BitmapDrawable's own bitmap
 * is returned as is when its config matches and either the size check is skipped or the computed
 * scale is exactly 1. Anything else is drawn onto a newly created bitmap. Target dimensions come
 * from the requested size, or from the source's own dimensions when the size is original, and
 * Scaling.computeScale turns them into one factor applied to both axes.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import math.MathKt;
import scaling.Scaling;
import sizing.Scale;
import sizing.Size;
import sizing.SizeUtils;

public final class BitmapConverter {
    public static final BitmapConverter INSTANCE = new BitmapConverter();

    private BitmapConverter() {
    }

    private final boolean isSameConfig(Bitmap bitmap, Bitmap.Config config) {
        Bitmap.Config toNativeConfig = ConfigMapper.toNativeConfig(config);
        return bitmap.getConfig() == toNativeConfig;
    }

    /**
     * skipSizeCheck short-circuits to true, so the existing bitmap is reused whenever the config
     * alone matches.
     */
    private boolean isFullSize(boolean skipSizeCheck, Bitmap bitmap, Size size, Scale scale) {
        if (skipSizeCheck) {
            return true;
        }
        return Scaling.computeScale(
                bitmap.getWidth(),
                bitmap.getHeight(),
                SizeUtils.isOriginal(size) ? bitmap.getWidth() : UriUtils.resolveDimension(size.getWidth(), scale),
                SizeUtils.isOriginal(size) ? bitmap.getHeight() : UriUtils.resolveDimension(size.getHeight(), scale),
                scale
        ) == 1.0d;
    }

    public final Bitmap toBitmap(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean skipSizeCheck) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (isSameConfig(bitmap, config) && isFullSize(skipSizeCheck, bitmap, size, scale)) {
                return bitmap;
            }
        }
        Drawable mutableDrawable = drawable.mutate();
        int width = UriUtils.intrinsicWidth(mutableDrawable);
        // Drawables without an intrinsic size report zero or negative values, so 512 is
        // substituted on that axis.
        if (width <= 0) {
            width = 512;
        }
        int height = UriUtils.intrinsicHeight(mutableDrawable);
        if (height <= 0) {
            height = 512;
        }
        double factor = Scaling.computeScale(
                width,
                height,
                SizeUtils.isOriginal(size) ? width : UriUtils.resolveDimension(size.getWidth(), scale),
                SizeUtils.isOriginal(size) ? height : UriUtils.resolveDimension(size.getHeight(), scale),
                scale
        );
        // Both axes use the same factor and round to the nearest integer, so a 100 by 50 drawable
        // with factor 1.5 becomes 150 by 75.
        int bitmapWidth = MathKt.roundToInt(((double) width) * factor);
        int bitmapHeight = MathKt.roundToInt(((double) height) * factor);
        Bitmap output = Bitmap.createBitmap(bitmapWidth, bitmapHeight, ConfigMapper.toNativeConfig(config));
        // The bounds are saved, replaced to fill the new bitmap while drawing, then restored, so
        // later users of the drawable see its old bounds.
        Rect rect = mutableDrawable.getBounds();
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutableDrawable.draw(new Canvas(output));
        mutableDrawable.setBounds(left, top, right, bottom);
        return output;
    }
}
