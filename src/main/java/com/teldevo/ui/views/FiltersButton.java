/*
 * A button layout that shows a filter count through data binding and animates the count view
 * whenever the number changes.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.teldevo.core.util.ViewAnimations;
import com.teldevo.databinding.FiltersButtonBinding;

public class FiltersButton extends LinearLayout {

    private final FiltersButtonBinding binding;
    /**
     * Bound to the layout once in the constructor, so later updates only need to set it.
     */
    private final ObservableInt countObservable = new ObservableInt(0);

    public FiltersButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltersButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = FiltersButtonBinding.inflate(inflater, this, true);
        bindCount();
    }

    private void bindCount() {
        binding.setCount(countObservable);
    }

    public void setCount(@IntRange(from = 0) int count) {
        // Repeating the current count does nothing, so no animation plays.
        if (countObservable.get() == count) {
            return;
        }

        countObservable.set(count);
        // Bindings run at once so the new number is in place before the count view scales from 0
        // to 1.
        binding.executePendingBindings();
        ViewAnimations.animateScale(binding.countView, 0, 1);
    }
}
