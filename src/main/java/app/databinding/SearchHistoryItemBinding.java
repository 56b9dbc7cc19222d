/*
 * Fills a recent-search row from a SearchHistoryEntry, with a DateFormatters variable (stored as
 * searchItem) supplying the legacy date formatter. The entry drives the title, the detail summary
 * and the location label. The action text shows formatted dates or a fixed no-dates string.
 * Setters mark bits 0x1 and 0x2 and invalidateAll marks 0x4; executeBindings adds branch bits 0x8
 * to 0x40 recording whether a calendar or dates exist, then recomputes only what the marked inputs
 * reach.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.DateFormatters;
import app.resources.StringResourceIds;
import app.ui.common.SearchHistoryFormatter;

import com.teldevo.data.user.SearchHistoryEntry;

import java.text.SimpleDateFormat;

public class SearchHistoryItemBinding extends RecentSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled from tags, with no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives indexes 2, 1, 4 and 3 in that order; the setTag calls below name
        // the field each one lands in.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x7 and 0x6 masks, so a full invalidation recomputes
                // every text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 expects a DateFormatters and id 15 a SearchHistoryEntry; any other type throws
        // ClassCastException, and unknown ids return false.
        if (2 == variableId) {
            setSearchItem((app.format.DateFormatters) variable);
        }
        else if (15 == variableId) {
            setHistoryEntry((com.teldevo.data.user.SearchHistoryEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable app.format.DateFormatters SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHistoryEntry(@Nullable com.teldevo.data.user.SearchHistoryEntry historyEntry) {
        this.mHistoryEntry = historyEntry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a setter that runs during this pass mark
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateFormatters searchItem = mSearchItem;
        SearchHistoryEntry historyEntry = mHistoryEntry;
        java.lang.String historyEntryShortSummary = null;
        java.lang.String historyEntryDetailsSummary = null;
        java.lang.String historyEntryLocationActiveLabel = null;
        java.lang.String historyEntryFormattedDates = null;
        boolean historyEntryHasCalendar = false;
        boolean historyEntryHasDates = false;

        // This block runs on any input bit because the calendar check feeds the action text, which
        // also depends on searchItem.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // The formatters receive the entry even when it is null, and whatever they return
                // is written to the views unchanged.
                historyEntryShortSummary = SearchHistoryFormatter.getShortSummary(getRoot().getContext(), historyEntry);
                historyEntryDetailsSummary = SearchHistoryFormatter.getSummary(getRoot().getContext(), historyEntry);
                // read historyEntry.location
                SearchHistoryEntry.LocationEntry historyEntryLocation = (historyEntry != null) ? historyEntry.getLocation() : null;
                // A null entry or a null location leaves the subtitle null.
                if (historyEntryLocation != null) {
                    // read historyEntry.location.activeLabel
                    historyEntryLocationActiveLabel = historyEntryLocation.getActiveLabel();
                }
            }
            // read historyEntry.calendar != null
            historyEntryHasCalendar = ((historyEntry != null) ? historyEntry.getCalendar() : null) != null;
            // 0x40 or 0x20 records whether a calendar exists; 0x20 then gates the date range read
            // below.
            if (historyEntryHasCalendar) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // The date range is read only when there is no calendar, since a calendar already counts
        // as dates.
        if ((dirtyFlags & 0x20L) != 0) {
            // read historyEntry.dateRange != null
            historyEntryHasDates = ((historyEntry != null) ? historyEntry.getDateRange() : null) != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // a calendar counts as dates as well
            if (historyEntryHasCalendar) {
                historyEntryHasDates = true;
            }
            // Example: an entry with a calendar sets 0x40 and forces hasDates true, so 0x10 is set
            // and the dates are formatted. An entry with neither a calendar nor a date range sets
            // 0x20, finds no range and sets 0x8, so the no-dates string is shown.
            if (historyEntryHasDates) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A null searchItem passes a null formatter to formatSearchDates.
            SimpleDateFormat searchItemLegacyDateFormatter = (searchItem != null) ? searchItem.getLegacyDateFormatter() : null;
            historyEntryFormattedDates = SearchHistoryFormatter.formatSearchDates(getRoot().getContext(), searchItemLegacyDateFormatter, historyEntry);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Without dates the formatted string stays null and the fixed string resource is shown
            // instead.
            TextViewBindingAdapter.setText(this.actionText, historyEntryHasDates ? historyEntryFormattedDates : this.actionText.getResources().getString(StringResourceIds.app_recent_search_no_dates));
        }
        // These three depend only on the entry, so a searchItem change alone (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, historyEntryLocationActiveLabel);
            TextViewBindingAdapter.setText(this.detailText, historyEntryDetailsSummary);
            TextViewBindingAdapter.setText(this.titleText, historyEntryShortSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: searchItem
        0x2L: historyEntry
        0x4L: null
        0x8L / 0x10L: historyEntry has no dates / has dates
        0x20L / 0x40L: historyEntry has no calendar / has a calendar
    flag mapping end*/
}
