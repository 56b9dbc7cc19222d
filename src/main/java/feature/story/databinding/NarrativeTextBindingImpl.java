/*
 * Binds a TextStoryElement into a title view and a description view inside a container, and hides
 * either view when its text is empty. Callers change the element through setElement or
 * setVariable, which set a dirty bit and request a rebind. The data binding runtime later calls
 * executeBindings, which takes and clears the bits under the lock and writes the views only when
 * the element bit or the full-invalidation bit is set. The description is parsed as legacy HTML
 * and has its trailing whitespace trimmed before display.
 */
package feature.story.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.feature.story.BR;
import com.teldevo.feature.story.model.elements.TextStoryElement;
import com.teldevo.shared.common.util.StringFormat;

public class NarrativeTextBindingImpl extends TextItemBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds every bound view through the
     * layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Dirty flag: bit 0 = element changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the three bound views into an array, and the private constructor casts
     * its slots: 0 container, 1 title, 2 description.
     */
    public NarrativeTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private NarrativeTextBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags that mapBindings read, now that the views are held in fields; setRootTag
        // ties this binding to its root view.
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit, so the first
        // executeBindings writes every view even before an element is set; with no element, both
        // views end up GONE.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including straight after construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings tests bits 0x1 and 0x2 together
            // with mask 0x3, so the full-invalidation bit already covers an element change.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * The binding tracks no observable fields (local field count 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setElement(TextStoryElement element) {
        this.mElement = element;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing; a value of the wrong type for
        // the element id throws ClassCastException at the cast.
        if (BR.element == variableId) {
            this.setElement((TextStoryElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the same lock the setters use, so a setElement racing with this
        // pass leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextStoryElement element = this.mElement;
        long elementDirtyFlags = dirtyFlags & 0x3L;
        CharSequence descriptionText = null;
        String elementTitle;
        String elementDescription;
        boolean hasDescription;
        int descriptionVisibility;
        int titleVisibility;

        // Bit 0x1 comes from setElement and 0x2 from invalidateAll; if neither is set, the views
        // are left untouched.
        if (elementDirtyFlags != 0) {
            if (element != null) {
                elementTitle = element.getTitle();
                elementDescription = element.getDescription();
            } else {
                elementDescription = null;
                elementTitle = null;
            }
            boolean hasTitle = !TextUtils.isEmpty(elementTitle);
            hasDescription = !TextUtils.isEmpty(elementDescription);
            if (elementDirtyFlags != 0) {
                // Bits from 0x10 upward only mark which branch was taken in this pass and never
                // reach mDirtyFlags; 0x80 marks a non-empty description.
                dirtyFlags |= hasTitle ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDescription ? 0x88L : 0x44L;
            }
            descriptionVisibility = View.GONE;
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            if (hasDescription) {
                descriptionVisibility = View.VISIBLE;
            }
        } else {
            elementDescription = null;
            elementTitle = null;
            descriptionVisibility = 0;
            titleVisibility = 0;
            hasDescription = false;
        }

        // The HTML parse runs only when 0x80 is set, that is, for a non-empty description, so
        // fromHtml is never handed a null description.
        CharSequence trimmedDescription = (dirtyFlags & 0x80L) != 0
                ? StringFormat.trimTrailingWhitespace(HtmlCompat.fromHtml(elementDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)) : null;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        // Example: title "Intro" with an empty description gives title VISIBLE, description GONE
        // and the description text set to null.
        if (bindDirtyFlags != 0 && hasDescription) {
            descriptionText = trimmedDescription;
        }
        if (bindDirtyFlags != 0) {
            this.descriptionView.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.titleView.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, elementTitle);
        }
    }
}
