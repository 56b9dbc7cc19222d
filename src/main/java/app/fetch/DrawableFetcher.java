/*
 * Returns a Drawable as a MEMORY result, and rasterises it first when UriUtils reports it as a
 * vector. In that case BitmapConverter draws it into a Bitmap, which is wrapped in a
 * BitmapDrawable with the context's Resources. Other drawables pass through unchanged.
 */
package app.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.BitmapConverter;
import app.util.UriUtils;

import kotlin.coroutines.Continuation;

import options.FetchContext;

public final class DrawableFetcher implements Fetcher {
    private final Drawable drawable;
    private final FetchContext options;

    public DrawableFetcher(Drawable drawable, FetchContext options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation completion) {
        Drawable result;
        // This same flag goes into the result, so consumers can tell a rasterised vector from a
        // drawable that was passed through.
        boolean isVector = UriUtils.isVector(this.drawable);

        if (isVector) {
            // Config, size, scale and allowInexactSize all come from the options, so fetching one
            // drawable with different options gives different bitmaps.
            Bitmap bitmap = BitmapConverter.INSTANCE.toBitmap(this.drawable, this.options.getConfig(), this.options.getSize(), this.options.getScale(), this.options.getAllowInexactSize());
            Resources resources = this.options.getContext().getResources();
            result = new BitmapDrawable(resources, bitmap);
        } else {
            result = this.drawable;
        }

        return new DrawableResult(result, isVector, n.d_2.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchContext options, l.e imageLoader) {
            // Data that is not a Drawable makes this cast throw ClassCastException.
            return createForDrawable((Drawable) data, options, imageLoader);
        }

        public Fetcher createForDrawable(Drawable drawable, FetchContext options, l.e imageLoader) {
            return new DrawableFetcher(drawable, options);
        }
    }
}
