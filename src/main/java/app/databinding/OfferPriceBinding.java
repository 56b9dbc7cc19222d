/*
 * Binds an offer-price section built from several root views: a title, a list and a button whose
 * click forwards the current offer price info to the view model. The setters store the view model
 * (variable 59) and the price info (variable 37), set bits 0x1 and 0x2 and request a rebind.
 * executeBindings, though, does view work only for the full-invalidation bit 0x4, where it
 * attaches the click listener. Because onClick reads both fields at click time, later setter calls
 * take effect on the next click without rebinding the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;

import listeners.ClickHandler;

public class OfferPriceBinding extends OfferDetailsBinding implements ClickHandler.ClickCallback {

    /**
     * Created once in the constructor, with this binding as its callback and source id 1.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    public OfferPriceBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings scans all the given roots and fills three slots: 0 the title, 1 the list and
        // 2 the button.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includes, viewIds));
    }

    private OfferPriceBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view, while setRootTag below tags every root.
        super(bindingComponent, roots[0], 1,
                (AppCompatButton) bindings[2],
                (RecyclerView) bindings[1],
                (AppCompatTextView) bindings[0]);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(roots);

        this.clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            setViewModel((com.teldevo.ui.screens.details.DetailsBaseViewModel) variable);
        }
        else if (37 == variableId) {
            setOfferPriceInfo((com.teldevo.shared.common.model.offers.OfferPriceInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.teldevo.ui.screens.details.DetailsBaseViewModel ViewModel) {
        // The view model is observed as local field 0; a whole-object change marks bit 0x1 through
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setOfferPriceInfo(com.teldevo.shared.common.model.offers.OfferPriceInfo OfferPriceInfo) {
        this.offerPriceInfo = OfferPriceInfo;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DetailsBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DetailsBaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation installs the listener, so this happens on the first pass and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;
        com.teldevo.shared.common.model.offers.OfferPriceInfo offerPriceInfo = this.offerPriceInfo;
        com.teldevo.ui.screens.details.DetailsBaseViewModel viewModel = this.viewModel;

        // onClick does not check sourceId. When the view model is null the click does nothing,
        // while a null offerPriceInfo is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onOfferPriceButtonClicked(offerPriceInfo);
        }
    }
}
