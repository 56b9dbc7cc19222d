/*
 * Shows an optional image between a prefix and a suffix text, where both texts are cut from one
 * template around a bracketed section. The image comes either from a drawable or from a URL loaded
 * with Glide. Its visibility follows whether there is something to show: setImage hides it for
 * null, and loadImage shows it as soon as a load starts but hides it for an empty URL only when no
 * drawable is already set.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.teldevo.databinding.ImageInsideTextBinding;

public class ImageInsideTextView extends LinearLayout {

    private final ImageInsideTextBinding binding;

    public ImageInsideTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ImageInsideTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ImageInsideTextBinding.inflate(inflater, this, true);
    }

    public void setImage(@Nullable Drawable drawable) {
        // Visibility follows the drawable: null clears the image and hides the view with GONE, so
        // it takes no space.
        binding.image.setImageDrawable(drawable);
        if (drawable != null) {
            binding.image.setVisibility(VISIBLE);
        } else {
            binding.image.setVisibility(GONE);
        }
    }

    public void setImageHeight(@FloatRange(from = 0f) float height) {
        // Rounded to whole pixels. A layout pass is requested so the new height shows at once.
        binding.image.getLayoutParams().height = Math.round(height);
        binding.image.requestLayout();
    }

    /**
     * Example: "Pay [x] now" gives the prefix "Pay " and the suffix " now"; neither text shows the
     * bracketed part.
     */
    public void setTemplate(@NonNull String template) {
        setPrefixText(template);
        setSuffixText(template);
    }

    public void loadImage(@Nullable String imageUrl) {
        // Null and empty URLs are both treated as no URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.image.setVisibility(VISIBLE);
                    // Returning false lets Glide go on to put the resource into the target.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Failures are not handled here, and the image stays visible from the step
                    // below.
                    return false;
                }
            };

            RequestOptions requestOptions = new RequestOptions()
                    .h0(android.R.color.transparent)
                    .m(android.R.color.transparent)
                    .e()
                    .k();

            Glide.with(binding.image.getContext())
                    .load(imageUrl)
                    .J0(listener)
                    .apply(requestOptions)
                    .into(binding.image)
                    .m();

            // Made visible as soon as the load starts, before any result arrives, so a slow or
            // failed load still leaves the view showing.
            binding.image.setVisibility(VISIBLE);
        } else {
            // A drawable already set, for example by setImage, keeps the view visible even for an
            // empty URL.
            if (binding.image.getDrawable() == null) {
                binding.image.setVisibility(GONE);
            }
        }
    }

    private void setPrefixText(@NonNull String template) {
        int indexOfStart = template.indexOf('[');
        // A '[' at index 0, or no '[' at all, hides the prefix, since no text comes before it.
        if (indexOfStart > 0) {
            String prefix = template.substring(0, indexOfStart);
            binding.prefixText.setText(prefix);
            binding.prefixText.setVisibility(VISIBLE);
        } else {
            binding.prefixText.setVisibility(GONE);
        }
    }

    private void setSuffixText(@NonNull String template) {
        // Adding 1 steps past the ']' and turns a missing ']' (-1) into 0, so the check below
        // hides the suffix both when ']' is absent and when it is the last character.
        int indexOfEnd = template.indexOf(']') + 1;
        if ((indexOfEnd > 0) && (indexOfEnd < template.length())) {
            String suffix = template.substring(indexOfEnd);
            binding.suffixText.setText(suffix);
            binding.suffixText.setVisibility(VISIBLE);
        } else {
            binding.suffixText.setVisibility(GONE);
        }
    }
}
