/*
 * Writes a RoomInfo's title, description and sleeping capacity label into three text views.
 * setRoomInfo stores the room and sets bit 0x1, invalidateAll sets bit 0x2, and each then calls
 * requestRebind. executeBindings later takes and clears the flags under the lock and, if either
 * bit is set, reads the three strings and puts them on firstText, secondText and thirdText. The
 * flags are the only state shared between the setters and the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.teldevo.data.models.details.RoomInfo;

/**
 * Binding of house_rooms_list_item: the room's title, its description (beds then properties) and
 * its sleeping capacity. The icons go into tagsLayout from the adapter. Bit 0x1 marks the room and
 * 0x2 marks invalidateAll.
 */
public class RoomInfoBindingImpl extends RoomInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container (the root); slots 1 to 4 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: tagsLayout comes from slot 4, after the three texts
        // in slots 1 to 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (FlexboxLayout) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding tags the layout placed on each view, now that the views sit in
        // fields.
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.tagsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 and so drops a pending 0x1; nothing is lost because executeBindings
            // tests both bits with the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The room arrives only through setRoomInfo; this path accepts no id.
        return false;
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfo RoomInfo) {
        // A null room is accepted; the next pass then gives all three texts null.
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags in one locked step, so a setter called during the pass
            // sets fresh bits that schedule another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomInfo roomInfo = this.roomInfo;
        String roomInfoTitle = null;
        String roomInfoDescription = null;
        String roomInfoSleepingCapacityLabel = null;
        // 0x3 covers the room bit and the invalidateAll bit. Example: after invalidateAll alone
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the texts are rewritten even though the room
        // did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null room the three strings stay null and the views are given null text.
            if (roomInfo != null) {
                roomInfoTitle = roomInfo.getTitle();
                roomInfoDescription = roomInfo.getDescription();
                roomInfoSleepingCapacityLabel = roomInfo.getSleepingCapacityLabel();
            }
            // Goes through the library's text adapter, which leaves a view alone when its text is
            // unchanged.
            TextViewBindingAdapter.setText(this.firstText, roomInfoTitle);
            TextViewBindingAdapter.setText(this.secondText, roomInfoDescription);
            TextViewBindingAdapter.setText(this.thirdText, roomInfoSleepingCapacityLabel);
        }
    }
}
