/*
 * Binds a publisher to the avatar and name views, sizing the avatar by the compact flag and hiding
 * views that have nothing to show. Each setter stores its value, sets its dirty bit under the lock
 * and requests a rebind. executeBindings later snapshots and clears the bits, derives the view
 * values, and applies only the groups whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass runs with the full-rebind bit and sets every group.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.feature.story.BR;
import app.resources.DimenRes;
import app.util.ViewUtils;

import com.teldevo.feature.story.model.Publisher;

public class PublisherViewBindingImpl extends PublisherViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // bit 0: compact, bit 1: publisher, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public PublisherViewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private PublisherViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.avatar.setTag(null);
        this.name.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which each of the group
                // masks 0x5, 0x6 and 0x7 includes.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not taken.
        if (BR.compact == variableId) {
            setCompact((boolean) variable);
        }
        else if (BR.publisher == variableId) {
            setPublisher((com.teldevo.feature.story.model.Publisher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompact(boolean Compact) {
        this.mCompact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.compact);
        super.requestRebind();
    }

    @Override
    public void setPublisher(@Nullable com.teldevo.feature.story.model.Publisher Publisher) {
        this.mPublisher = Publisher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.publisher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a setter running during this pass marks
        // a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean compact = mCompact;
        Publisher publisher = mPublisher;
        long compactDirty = dirtyFlags & 0x5L;
        float nameMarginStart = 0.0F;
        float avatarSize;
        // The avatar size depends only on the compact flag, so it is looked up when compact
        // changed or on a full rebind: compact picks size_all_avatar_compact, otherwise
        // size_all_avatar.
        if (compactDirty != 0) {
            if (compactDirty != 0) {
                if (compact) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            avatarSize = avatar.getResources().getDimension(compact ? DimenRes.size_all_avatar_compact : DimenRes.size_all_avatar);
        } else {
            avatarSize = 0.0F;
        }
        String publisherName = null;
        boolean hasName;
        int avatarVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            long publisherDirty = dirtyFlags & 0x6L;
            if (publisherDirty != 0) {
                // The avatar counts as present only when there is a publisher and its avatar is
                // non-null; without it the avatar is hidden and the name's start margin is the
                // zero dimension instead of xxs.
                boolean hasAvatar = (publisher != null ? publisher.getAvatar() : null) != null;
                if (publisherDirty != 0) {
                    dirtyFlags |= hasAvatar ? 0x110L : 0x88L;
                }
                avatarVisibility = hasAvatar ? View.VISIBLE : View.GONE;
                nameMarginStart = hasAvatar ? name.getResources().getDimension(DimenRes.xxs) : name.getResources().getDimension(DimenRes.zero);
            } else {
                avatarVisibility = 0;
            }
            if (publisher != null) {
                publisherName = publisher.getName();
            }
            // A null or empty name counts as missing; bit 0x1000 records that a name is present
            // for the showName step below.
            hasName = !TextUtils.isEmpty(publisherName);
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasName) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            publisherName = null;
            hasName = false;
            avatarVisibility = 0;
        }
        // the name is shown only in the non-compact layout
        boolean showName;
        // Worked case: setCompact(true) alone gives bits 0x1. The name is read again and, if
        // present, showName becomes false, so the name goes GONE. The avatar's visibility and the
        // name text, guarded by 0x6, are left as they were.
        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= !compact ? 0x20L : 0x40L;
            }
            showName = !compact;
        } else {
            showName = false;
        }
        long nameDirty = dirtyFlags & 0x7L;
        int nameVisibility;
        if (nameDirty != 0) {
            // A missing name hides the view in both layouts, whatever compact is.
            if (!hasName) {
                showName = false;
            }
            if (nameDirty != 0) {
                dirtyFlags |= showName ? 0x400L : 0x200L;
            }
            nameVisibility = showName ? View.VISIBLE : View.GONE;
        } else {
            nameVisibility = 0;
        }
        // Size and corner radius both take avatarSize, recomputed whenever compact changed or a
        // full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setSize(this.avatar, avatarSize);
            ViewUtils.setCornerRadius(this.avatar, avatarSize);
        }
        // Publisher-derived values (avatar visibility, name margin and name text) are applied only
        // when the publisher changed or on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar.setVisibility(avatarVisibility);
            ViewUtils.setMarginStart(this.name, nameMarginStart);
            TextViewBindingAdapter.setText(this.name, publisherName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.name.setVisibility(nameVisibility);
        }
    }
}
