/*
 * Binds a ConstraintLayout root holding an animation view, a title and a notification image, all
 * found by id into slots 1 to 3. It declares no variables and observes nothing, so a bind only
 * clears the dirty flag and writes no view property.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationBindingImpl extends BottomNavItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bniLottieImage, 1);
        sViewsWithIds.put(ViewIds.bniTitle, 2);
        sViewsWithIds.put(ViewIds.bniNotification, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slots in its own order: animation view (1), notification image (3),
        // then title (2).
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root needs its mapping tag cleared; the other three views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind; since executeBindings only resets the flag, this just brings
        // hasPendingBindings back to false once it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; resetting the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
