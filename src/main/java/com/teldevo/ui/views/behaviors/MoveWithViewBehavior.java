/*
 * Keeps a child view clear of a dependency that slides in from the bottom. Each dependency change
 * lifts the child by the dependency's visible height, and removal animates the child back to rest.
 * Subclasses pick the dependency by overriding layoutDependsOn.
 */
package com.teldevo.ui.views.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class MoveWithViewBehavior extends CoordinatorLayout.Behavior<View> {

    private final View anchorView = null;

    protected MoveWithViewBehavior() {
    }

    protected MoveWithViewBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return anchorView != null && dependency == anchorView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Keep the child above the visible part of the dependency
        final float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        // Stops a return animation started by onDependentViewRemoved, which would otherwise keep
        // overwriting the translation set next.
        ViewCompat.animate(child).cancel();
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        ViewCompat.animate(child).translationY(0f).start();
    }
}
