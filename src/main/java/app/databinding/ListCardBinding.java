package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a titled list card (details_item_legal_info): the container, the section title and
 * the list of descriptions. No variables are declared.
 */
public abstract class ListCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView diliDescriptionsList;
    @NonNull
    public final AppCompatTextView diliSectionTitle;

    protected ListCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView diliDescriptionsList
        , AppCompatTextView diliSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.diliDescriptionsList = diliDescriptionsList;
        this.diliSectionTitle = diliSectionTitle;
    }
}
