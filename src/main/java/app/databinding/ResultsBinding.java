/*
 * Declares the binding for a results layout with an action button, an item list and a title. It
 * also has items, count and visible slots, which concrete subclasses fill through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ResultsBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final RecyclerView itemList;
    public final AppCompatTextView titleText;
    /**
     * The List is a raw type, so no element type is enforced here; count and visible are boxed and
     * can therefore be null.
     */
    protected List mItems;
    protected Integer mCount;
    protected Boolean mVisible;

    protected ResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, RecyclerView itemList, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.titleText = titleText;
    }
    public abstract void setItems(List items);

    public abstract void setCount(Integer count);

    public abstract void setVisible(Boolean visible);

}
