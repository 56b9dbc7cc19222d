/*
 * Abstract base that holds five views of a distance-units section: a container, two titles and two
 * lists. Subclasses pass them in as a to e, which are assigned in that order to container,
 * sectionTitle, unitTitle, primaryList and secondaryList, and the public final fields stay fixed
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DistanceUnitsBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatTextView sectionTitle;
    public final AppCompatTextView unitTitle;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    protected DistanceUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout a, AppCompatTextView b,
                                   AppCompatTextView c, RecyclerView d, RecyclerView e) {
        super(_bindingComponent, _root, _localFieldCount);
        container = a;
        sectionTitle = b;
        unitTitle = c;
        primaryList = d;
        secondaryList = e;
    }
}
