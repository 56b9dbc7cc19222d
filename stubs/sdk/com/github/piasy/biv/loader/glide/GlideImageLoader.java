// Stand-in for com.github.piasy:GlideImageLoader (BigImageViewer's Glide loader, not served by any registry): only the
// members the app calls. Downloads through Glide into its disk cache and reports the file to BigImageView's callback.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GlideImageLoader implements ImageLoader {

    private final RequestManager requestManager;
    private final Map<Integer, CustomTarget<File>> requests = new ConcurrentHashMap<>();

    private GlideImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(Glide.with(context));
    }

    @Override
    public void loadImage(final int requestId, Uri uri, final Callback callback) {
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                callback.onStart();
            }

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                requests.remove(requestId);
                // Every finished load is reported as a cache hit here. BigImageViewer's Glide
                // loader reports a cache miss when the file had to be downloaded, and also reports
                // download progress, which this stub never does.
                callback.onCacheHit(ImageInfoExtractor.getImageType(resource), resource);
                callback.onFinish();
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                requests.remove(requestId);
                callback.onFinish();
                callback.onFail(new IllegalStateException("Glide could not load the image"));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        cancel(requestId);
        requests.put(requestId, target);
        requestManager.downloadOnly().load(uri).into(target);
    }

    @Override
    public void prefetch(Uri uri) {
        requestManager.downloadOnly().load(uri).submit();
    }

    @Override
    public void cancel(int requestId) {
        CustomTarget<File> target = requests.remove(requestId);
        if (target != null) {
            requestManager.clear(target);
        }
    }

    @Override
    public void cancelAll() {
        for (Integer requestId : requests.keySet()) {
            cancel(requestId);
        }
    }
}
