/*
 * Declares the three layout views that every booking feedback binding shares as public final
 * fields. The constructor sets them once, after the base ViewDataBinding has been built from the
 * binding component, the root view and the count of watched fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of booking_feedback_activity: the views BookingFeedbackActivity reads (toolbar, bottom container,
 * message input).
 */
public abstract class BookingFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final EditText messageInput;

    /**
     * _localFieldCount is the number of observable fields a subclass watches. The Impl passes 1,
     * for the view model's sending flag.
     */
    protected BookingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Toolbar toolbar, LinearLayout bottomContainer, EditText messageInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.bottomContainer = bottomContainer;
        this.messageInput = messageInput;
    }
}
