/*
 * Loads an image source from an Android app asset named by a URI. Factory.createForUri accepts
 * only asset URIs and builds the fetcher. fetch builds an asset path from the URI's path segments
 * and opens it through the context's AssetManager. It wraps the stream in a SourceResult that has
 * a MIME type worked out from that path and a DISK data source.
 */
package app.fetch;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;

import n.L_2;

import ug.w_2;

import app.util.UriUtils;

import options.FetchContext;

public final class AssetUriFetcher implements Fetcher {
    private final FetchContext options;
    private final Uri uri;

    public AssetUriFetcher(Uri uri, FetchContext options) {
        this.uri = uri;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation completion) {
        try {
            // The path must name a file relative to the assets root, because AssetManager.open
            // resolves it there.
            String path = u_2.t0((Iterable) u_2.c0((Iterable) this.uri.getPathSegments(), 1), "/", null, null, 0, null, null, 62, null);
            return new SourceResult(L_2.b(w_2.c(w_2.j(this.options.getContext().getAssets().open(path))), this.options.getContext(), new n.a_2(path)), UriUtils.getMimeType(MimeTypeMap.getSingleton(), path), n.d_2.DISK);
        } catch (Throwable throwable) {
            // Every failure reaches the caller of fetch in its original type, with no wrapping,
            // retry or logging.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the IOException of opening the asset) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchContext options, l.e imageLoader) {
            return createForUri((Uri) data, options, imageLoader);
        }

        public Fetcher createForUri(Uri uri, FetchContext options, l.e imageLoader) {
            // Returns null for any URI that UriUtils does not treat as an Android asset URI.
            // create throws ClassCastException when the data is not a Uri.
            if (!UriUtils.isAndroidAssetUri(uri)) {
                return null;
            }
            return new AssetUriFetcher(uri, options);
        }
    }
}
