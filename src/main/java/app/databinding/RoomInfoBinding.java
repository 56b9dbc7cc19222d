/*
 * Abstract base binding for a room info view. It stores a LinearLayout container, a FlexboxLayout
 * of tags, three text views and the RoomInfo being shown, which a subclass applies through
 * setRoomInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.teldevo.data.models.details.RoomInfo;

abstract public class RoomInfoBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final FlexboxLayout tagsLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * Starts as null, the Java default, until a subclass's setRoomInfo stores a value.
     */
    protected RoomInfo roomInfo;

    protected RoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout container, FlexboxLayout tagsLayout, AppCompatTextView firstText,
                              AppCompatTextView secondText, AppCompatTextView thirdText) {
        // The subclass supplies each view already found; they are stored once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tagsLayout = tagsLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setRoomInfo(RoomInfo roomInfo);
}
