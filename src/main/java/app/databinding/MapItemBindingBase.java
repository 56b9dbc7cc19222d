/*
 * Base binding for a map item with a map view and an address text view. Subclasses implement the
 * abstract setZoom and setMapPosition, and the protected zoom and mapPosition fields are left for
 * them to use.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.DetailsItem;

import com.teldevo.ui.views.MapView;

abstract public class MapItemBindingBase extends ViewDataBinding {
    public final MapView mapView;
    public final AppCompatTextView addressText;

    /**
     * Boxed, so null is a possible zoom value.
     */
    protected Integer zoom;
    protected DetailsItem mapPosition;

    protected MapItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 MapView mapView, AppCompatTextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.addressText = addressText;
    }
    public abstract void setZoom(Integer zoom);

    public abstract void setMapPosition(DetailsItem mapPosition);
}
