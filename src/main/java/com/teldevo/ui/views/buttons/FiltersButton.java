package com.teldevo.ui.views.buttons;

import app.ui.common.ViewAnimations;

import app.databinding.ViewFiltersButtonBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

/**
 * A button that shows the number of applied filters, if any.
 */
public class FiltersButton extends LinearLayout {

    private final ViewFiltersButtonBinding binding;
    private final ObservableInt count = new ObservableInt(0);

    public FiltersButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs,0);
    }

    public FiltersButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewFiltersButtonBinding.inflate(LayoutInflater.from(context), this, true);
        bindCount();
    }

    private void bindCount() {
        binding.setCount(count);
    }

    /**
     * Sets the new number of the filters.
     *
     * @param count The new number of the filters, should be greater or equal than {@code 0}.
     */
    @SuppressWarnings("unused")
    public void setCount(@IntRange(from = 0) int count) {
        // Return, if the previous and the new number of filters are the same.
        if (this.count.get() == count) {
            // Skipping an unchanged count keeps the bounce from replaying for the same number.
            return;
        }

        this.count.set(count);
        // Pushes the new count into the layout now, so the bounce plays on the updated number.
        binding.executePendingBindings();

        // Scales binding.first from 0 to 1 on every change, including a change to 0.
        ViewAnimations.playBounceScale(binding.first, 0f, 1f);
    }
}
