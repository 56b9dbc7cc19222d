/*
 * Compound view that shows a publisher through data binding and loads its avatar as a round image
 * with Glide. setPublisher drives the view: a non-null publisher loads the avatar, binds the data
 * and shows the view, while null hides it. setCompact toggles a compact flag on the same binding.
 */
package com.teldevo.feature.story.views;

import feature.story.databinding.PublisherViewBinding;
import com.teldevo.feature.story.model.Media;
import com.teldevo.feature.story.model.Publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class PublisherView extends LinearLayout {
   private final PublisherViewBinding binding;

   public PublisherView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 0);
   }

   public PublisherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      // Inflates the layout with this view as parent and attaches it, so the binding's root lives
      // inside this LinearLayout.
      this.binding = PublisherViewBinding.inflate(LayoutInflater.from(context), this, true);
      // Lets the avatar's outline, rather than its bounds, clip what it draws.
      this.binding.avatar.setClipToOutline(true);
   }

   private void loadAvatar(Media media) {
      // With no media the avatar is left as it was, so an image from an earlier publisher stays
      // shown.
      if(media == null) {
         return;
      }

      Glide.with(this.binding.avatar.getContext()).load(media.getLink()).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade()).circleCrop().into(this.binding.avatar);
   }

   public void setCompact(boolean compact) {
      this.binding.setCompact(compact);
      this.binding.executePendingBindings();
   }

   public void setPublisher(@Nullable Publisher publisher) {
      if(publisher != null) {
         this.loadAvatar(publisher.getAvatar());
         this.binding.setPublisher(publisher);
         this.binding.executePendingBindings();
         // A null publisher sets GONE, which also frees the view's layout space.
         this.setVisibility(VISIBLE);
      } else {
         this.setVisibility(GONE);
      }

   }
}
