/*
 * Gives code typed access to the delete-account layout's views without binding any data. There are
 * no variables and no expressions, so executeBindings only clears the dirty flag. The constructor
 * finds nine views with mapBindings, hands eight of them to the superclass and keeps the root
 * ConstraintLayout itself. invalidateAll and executeBindings share a single dirty bit, which is
 * all that hasPendingBindings reports.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.view.android.LoadingDotsView;

public class DeleteAccountBinding extends AccountDeleteBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids fill slots 1 to 8; slot 0, the root layout, is found without an id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        DeleteAccountBinding.viewIds.put(ViewIds.adfBack, 1);
        DeleteAccountBinding.viewIds.put(ViewIds.adfTitle, 2);
        DeleteAccountBinding.viewIds.put(ViewIds.adfBullet1, 3);
        DeleteAccountBinding.viewIds.put(ViewIds.adfBullet2, 4);
        DeleteAccountBinding.viewIds.put(ViewIds.adfButtonDeleteAccountLayout, 5);
        DeleteAccountBinding.viewIds.put(ViewIds.adfLoadingButton, 6);
        DeleteAccountBinding.viewIds.put(ViewIds.adfButtonDeleteAccount, 7);
        DeleteAccountBinding.viewIds.put(ViewIds.adfButtonLoader, 8);
    }
    
    private final ConstraintLayout rootLayout;
    /**
     * Is -1 until the constructor's invalidateAll sets it to 0x1; executeBindings resets it to
     * zero.
     */
    private long dirtyFlags = -1;
    
    public DeleteAccountBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, DeleteAccountBinding.includedLayouts, DeleteAccountBinding.viewIds));
    }
    
    private DeleteAccountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass arguments follow its parameter order, not slot order: back 1, bullets 3
        // and 4, button 7, button layout 5, loader 8, loading frame 6 and title 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[7], (LinearLayout) bindings[5], (LoadingDotsView) bindings[8], (FrameLayout) bindings[6], (TextView) bindings[2]);
        // The root has no superclass field, so it is held here and has its tag cleared after
        // mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Still requests a pass, whose only effect is to clear the flag.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables, so every id is rejected.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flag only makes hasPendingBindings
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
