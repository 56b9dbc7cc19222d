/*
 * Wraps a File in a SourceResult with a DISK data source. The MIME type is looked up in
 * MimeTypeMap from the string that wf.e.m returns for the file.
 */
package app.fetch;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;

import n.L_2;

import ug.B_2;

import options.FetchContext;

public final class FileFetcher implements Fetcher {
    private final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public Object fetch(Continuation completion) {
        // getMimeTypeFromExtension returns null for an extension it does not know, so the result
        // can have no MIME type.
        return new SourceResult(L_2.d(B_2.a_2.d(B_2.b, file, false, 1, null), null, null, null, 14, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(wf.e.m(this.file)), n.d_2.DISK);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchContext options, l.e imageLoader) {
            return createForFile((File) data, options, imageLoader);
        }

        /**
         * The options and image loader are ignored, because the fetcher needs only the file.
         */
        public Fetcher createForFile(File file, FetchContext options, l.e imageLoader) {
            return new FileFetcher(file);
        }
    }
}
