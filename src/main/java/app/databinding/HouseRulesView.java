/*
 * Abstract binding holder for details_item_house_rules. It pairs eleven view fields with three
 * protected variable fields: a raw List, a HouseRulesDates and a Boolean. A subclass implements
 * their abstract setters, and the getters only read the fields back. Four static factories cover
 * inflate and bind, each with or without a caller-supplied component, and the shorter forms
 * delegate with the default component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.data.models.details.HouseRulesDates;

import java.util.List;

/**
 * Base binding of details_item_house_rules: the check-in and check-out times with their headers,
 * the deposit details and the list of house rules. The variables are the rules list, the
 * check-in/check-out dates and whether the deposit details show.
 */
public abstract class HouseRulesView extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Guideline gHouseRulesVertical;
    @NonNull
    public final RecyclerView rulesRecycler;
    @NonNull
    public final AppCompatTextView tvCheckInFrom;
    @NonNull
    public final AppCompatTextView tvCheckInHeader;
    @NonNull
    public final AppCompatTextView tvCheckInTo;
    @NonNull
    public final AppCompatTextView tvCheckOutFrom;
    @NonNull
    public final AppCompatTextView tvCheckOutHeader;
    @NonNull
    public final AppCompatTextView tvCheckOutTo;
    @NonNull
    public final AppCompatTextView tvDepositCancellation1;
    @NonNull
    public final ConstraintLayout vDepositContainer1;

    /**
     * Raw List: no element type is enforced, so whatever the subclass stores comes back unchecked
     * from getRules.
     */
    @Nullable
    protected List mRules;
    @Nullable
    protected HouseRulesDates mDates;
    /**
     * A boxed Boolean with three states, where null differs from false; code that unboxes it must
     * handle null or it throws NullPointerException.
     */
    @Nullable
    protected Boolean mShowDetails;

    protected HouseRulesView(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , Guideline gHouseRulesVertical
        , RecyclerView rulesRecycler
        , AppCompatTextView tvCheckInFrom
        , AppCompatTextView tvCheckInHeader
        , AppCompatTextView tvCheckInTo
        , AppCompatTextView tvCheckOutFrom
        , AppCompatTextView tvCheckOutHeader
        , AppCompatTextView tvCheckOutTo
        , AppCompatTextView tvDepositCancellation1
        , ConstraintLayout vDepositContainer1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gHouseRulesVertical = gHouseRulesVertical;
        this.rulesRecycler = rulesRecycler;
        this.tvCheckInFrom = tvCheckInFrom;
        this.tvCheckInHeader = tvCheckInHeader;
        this.tvCheckInTo = tvCheckInTo;
        this.tvCheckOutFrom = tvCheckOutFrom;
        this.tvCheckOutHeader = tvCheckOutHeader;
        this.tvCheckOutTo = tvCheckOutTo;
        this.tvDepositCancellation1 = tvDepositCancellation1;
        this.vDepositContainer1 = vDepositContainer1;
    }

    /**
     * The three setters are abstract, and this class never assigns mRules, mDates or mShowDetails,
     * so the getters return null until an implementation stores values.
     */
    public abstract void setRules(@Nullable List rules);

    public abstract void setDates(@Nullable HouseRulesDates dates);

    public abstract void setShowDetails(@Nullable Boolean showDetails);

    @Nullable
    public List getRules() {
        return mRules;
    }

    @Nullable
    public HouseRulesDates getDates() {
        return mDates;
    }

    @Nullable
    public Boolean getShowDetails() {
        return mShowDetails;
    }

    @NonNull
    public static HouseRulesView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate forms produce the binding for the
        // same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HouseRulesView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument lets inflateInternal return HouseRulesView without the cast that the
        // bind overload below needs.
        return ViewDataBinding.<HouseRulesView>inflateInternal(inflater, LayoutIds.details_item_house_rules, root, attachToRoot, component);
    }

    public static HouseRulesView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HouseRulesView bind(@NonNull View view, @Nullable Object component) {
        // This calls the static bind(Object, View, int) inherited from ViewDataBinding, chosen by
        // its three arguments, not this class's two-argument bind, so it does not recurse.
        return (HouseRulesView) bind(component, view, LayoutIds.details_item_house_rules);
    }
}
