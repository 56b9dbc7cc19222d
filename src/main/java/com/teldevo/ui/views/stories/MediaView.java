/*
 * Image view that shows the media of a story narrative, loads its link with Glide, and hides
 * itself when there is nothing to show. setMediaSource is the entry point. It resolves the media
 * first and calls loadMedia only for a non-null media.
 */
package com.teldevo.ui.views.stories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldevo.R;
import com.teldevo.data.models.stories.Media;
import com.teldevo.data.models.stories.narratives.MediaSourceNarrative;

import m.a.a;

public class MediaView extends AppCompatImageView {

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The placeholder background also serves as the outline, so with clipping on, both the
        // placeholder and the loaded image take its shape.
        setBackgroundResource(R.drawable.composition_picture_placeholder);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    private void loadMedia(@NonNull Media media) {
        // Glide ties the request to this view's lifecycle and loads the link at immediate priority
        // directly into this view.
        Glide.with(this)
                .load(media.getLink())
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.e)
                .transition(DrawableTransitionOptions.l())
                .f()
                .e()
                .into(this);
    }

    public void setMediaSource(@Nullable MediaSourceNarrative mediaSource) {

        if (mediaSource != null) {

            Media media = mediaSource.retrieveMedia();
            if (media != null) {
                loadMedia(media);
                setVisibility(View.VISIBLE);
                return;
            } else {
                a.a("No valid Media available.");
            }
        } else {
            a.a("Invalid Media source provided.");
        }
        // Both failure paths end here and collapse the view with GONE, so it takes no layout
        // space.
        setVisibility(View.GONE);
    }
}
