/*
 * Compound view that shows a story publisher from a data-bound layout inflated into itself.
 * setPublisher fills the bound fields, starts a Glide load for the avatar, and shows or hides the
 * whole view. setCompact sets the layout's compact variable independently of the publisher.
 */
package com.teldevo.ui.views.stories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldevo.data.models.stories.Media;
import com.teldevo.data.models.stories.Publisher;
import com.teldevo.databinding.PublisherViewBinding;

public class PublisherView extends LinearLayout {

    private final PublisherViewBinding binding;

    public PublisherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Zero for both the default style attribute and the style resource means only the given
        // attrs style the view.
        this(context, attrs, 0, 0);
    }

    public PublisherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = PublisherViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Clipping to the outline makes the avatar image follow its background shape.
        binding.avatar.setClipToOutline(true);
    }

    private void loadAvatar(@Nullable Media data) {
        // With no avatar, the avatar view is left untouched and keeps whatever it showed before.
        if (data == null) {
            return;
        }
        Glide.with(binding.avatar.getContext())
                .load(data.getLink())
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.e)
                .transition(DrawableTransitionOptions.l())
                .g()
                .into(binding.avatar);
    }

    public void setPublisher(@Nullable Publisher publisher) {

        if (publisher != null) {
            loadAvatar(publisher.getAvatar());
            binding.setPublisher(publisher);
            // Applies the binding now rather than at the next frame, so the view is filled before
            // it becomes visible.
            binding.executePendingBindings();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setCompact(boolean compact) {
        binding.setCompact(compact);
        binding.executePendingBindings();
    }
}
