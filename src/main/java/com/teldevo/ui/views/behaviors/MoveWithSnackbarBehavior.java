/*
 * Moves the attached view out of the way of a Snackbar, reusing the inherited translation logic
 * and changing only which sibling counts as a dependency.
 */
package com.teldevo.ui.views.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveWithSnackbarBehavior extends MoveWithViewBehavior {

    public MoveWithSnackbarBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public MoveWithSnackbarBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }
}
