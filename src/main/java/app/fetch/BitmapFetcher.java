/*
 * Wraps a Bitmap that is already in memory as a drawable result, with no decoding. The factory
 * casts the data to Bitmap and builds the fetcher. fetch wraps the bitmap in a BitmapDrawable with
 * the context's Resources and reports a MEMORY source.
 */
package app.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.coroutines.Continuation;

import options.FetchContext;

public final class BitmapFetcher implements Fetcher {
    private final Bitmap bitmap;
    private final FetchContext options;

    public BitmapFetcher(Bitmap bitmap, FetchContext options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation completion) {
        Bitmap bitmap = this.bitmap;
        Resources resources = this.options.getContext().getResources();
        // The false flag matches what DrawableFetcher passes for drawables it did not rasterise.
        // The Resources set the drawable's target density.
        return new DrawableResult(new BitmapDrawable(resources, bitmap), false, n.d_2.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchContext options, l.e imageLoader) {
            // Data that is not a Bitmap makes this cast throw ClassCastException.
            return createForBitmap((Bitmap) data, options, imageLoader);
        }

        public Fetcher createForBitmap(Bitmap bitmap, FetchContext options, l.e imageLoader) {
            return new BitmapFetcher(bitmap, options);
        }
    }
}
