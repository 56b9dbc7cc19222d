/*
 * Binds a scrollable owner-login section that embeds a separate owner_login_layout binding inside
 * a ConstraintLayout. The included binding is the single observed field. Invalidation, pending
 * checks, the lifecycle owner and binding passes are all forwarded to it, so the section and its
 * child refresh together. No variables are declared here, and executeBindings sets no view values
 * itself; its only work is running the child's bindings.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class OwnerLoginSectionBindingImpl extends NotSignedInViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The "owner_login_layout" include sits inside the view at slot 1, and its binding is
        // stored at slot 2. The constructor passes that slot to the superclass as the
        // OwnerLoginLayoutBinding.
        sIncludes.setIncludes(1, new String[] {"owner_login_layout"}, new int[] {2}, new int[] {LayoutIds.owner_login_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.eonsvGraphic, 3);
        sViewsWithIds.put(ViewIds.eonsvLoginTitle, 4);
        sViewsWithIds.put(ViewIds.eonsvLoginDescription, 5);
        sViewsWithIds.put(ViewIds.eonsvLoginButton, 6);
        sViewsWithIds.put(ViewIds.eonsvOwnerLoginLayoutSpacing, 7);
    }

    public OwnerLoginSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OwnerLoginSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, whose notifications arrive as
        // localFieldId 0. bindings[1] becomes the superclass rootLayout, while bindings[0], the
        // ScrollView root, is kept in mboundView0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[3], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (OwnerLoginLayoutBinding) bindings[2], (View) bindings[7]);
        rootLayout.setTag(null);
        // Links the child to this binding, so the child's rebind requests go through this one
        // rather than being scheduled on their own.
        setContainedBinding(eonsvOwnerLoginLayout);
        mboundView0 = ((ScrollView) bindings[0]);
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit, and 0x1 is kept for changes reported by the included
            // binding. Invalidating the child too makes the next pass refresh both.
            mDirtyFlags = 2L;
        }
        eonsvOwnerLoginLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to make the section pending, even when its own
        // flags are 0.
        if (eonsvOwnerLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOwnerLoginChanged((OwnerLoginLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onOwnerLoginChanged(OwnerLoginLayoutBinding OwnerLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child so that both bindings share one lifecycle.
        eonsvOwnerLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being tested, so bits 0x1 and 0x2 lead to the same work:
        // running the child's bindings here.
        ViewDataBinding.executeBindingsOn(eonsvOwnerLoginLayout);
    }
}
