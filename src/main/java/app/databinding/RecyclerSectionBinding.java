/*
 * Base binding for a section made of a container, a title text and a RecyclerView, plus a Boolean
 * visible variable that subclasses apply through setVisible.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null; each subclass decides how null is shown.
     */
    protected Boolean visible;
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.appcompat.widget.AppCompatTextView title;
    protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.title = title;
    }
    public abstract void setVisible(Boolean Visible);
}
