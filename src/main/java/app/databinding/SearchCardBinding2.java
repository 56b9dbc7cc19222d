/*
 * Concrete binding for a card layout with an icon and a title that carries no data. setVariable
 * rejects every id, and executeBindings only clears the dirty flag. The constructor maps four
 * views, passes the card, icon and title to NetworkStatusViewBinding and keeps the root
 * RelativeLayout itself.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchCardBinding2 extends NetworkStatusViewBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The card, icon and title ids fill slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        SearchCardBinding2.viewIds.put(ViewIds.nsvCard, 1);
        SearchCardBinding2.viewIds.put(ViewIds.nsvIcon, 2);
        SearchCardBinding2.viewIds.put(ViewIds.nsvTitle, 3);
    }
    
    /**
     * The root view from slot 0; the superclass has no field for it.
     */
    private final RelativeLayout card2;
    private long dirtyFlags = -1;
    
    public SearchCardBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SearchCardBinding2.includedLayouts, SearchCardBinding2.viewIds));
    }
    
    private SearchCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.card2 = (RelativeLayout) bindings[0];
        this.card2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full invalidation; hasPendingBindings stays true until
            // executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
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
        // With no expressions to evaluate, resetting the flag is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
