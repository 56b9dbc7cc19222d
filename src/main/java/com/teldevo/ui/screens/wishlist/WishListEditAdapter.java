/*
 * Backs a RecyclerView that lists wish-list items followed by one trailing row for creating a new
 * list, and runs that row through a small save-state machine. The states 0 (idle), 1 (editing) and
 * 3 (saving) are pushed into saveEvents by the header button, cancelEdit, saveWishList and the
 * save callbacks. A bound HeaderViewHolder subscribes to saveEvents. It stores each changed value
 * in saveState, toggles the view model's create flag and flips the row's ViewSwitcher. Item rows
 * forward debounced checkbox changes to the view model, while nameItem holds the draft name shared
 * by the header row and saveWishList.
 */
package com.teldevo.ui.screens.wishlist;

import app.context.ViewKeyboardKtKt;
import app.databinding.WishListCreateItemBaseBinding;
import app.databinding.WishListEditItemBinding;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.models.wishlist.WishListItem;
import app.ui.common.ViewLifecycleTransformers;
import app.ui.common.WishListUtils;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.logging.AppErrorCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WishListEditAdapter extends RecyclerView.Adapter {

    /**
     * These values serve two roles: 1 and 2 are the view types of item rows and of the trailing
     * row, while 0 and 1, with a bare 3 in saveWishList, are the save states idle, editing and
     * saving.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ERROR = 1;
    private static final int TYPE_EDITING = 2;

    private final WishListEditViewModel viewModel;
    private final LayoutInflater inflater;
    /**
     * Draft for the list being created: its name follows the header's text field, its checked flag
     * follows the header's checkbox, and it is passed to saveSelection on save.
     */
    private final WishListItem nameItem;

    private List items;
    /**
     * Emissions change saveState only through a bound header's subscription, so state transitions
     * need the header row to have been bound.
     */
    private PublishSubject<Integer> saveEvents;
    /**
     * Current save state, written only by the header's applyState; public and observable.
     */
    public ObservableField<Integer> saveState = new ObservableField<>(TYPE_EMPTY);

    /* package */ WishListEditAdapter(WishListEditViewModel viewModel) {
        this.viewModel = viewModel;
        inflater = LayoutInflater.from(viewModel.getContext());
        items = new ArrayList();
        saveEvents = PublishSubject.create();
        nameItem = new WishListItem("", "", true, false);
        // getItemId supplies the ids that stable-id mode requires.
        setHasStableIds(true);
    }

    /**
     * Returns true when it consumed the cancel. Only in the editing state does it reset to idle
     * and hide the keyboard; in any other state nothing happens and it returns false.
     */
    public boolean cancelEdit() {
        if (getSaveState().intValue() == TYPE_ERROR) {
            saveEvents.onNext(TYPE_EMPTY);
            ViewKeyboardKtKt.hideKeyboard((Activity) viewModel.getContext());
            return true;
        }
        return false;
    }

    public void save() {
        saveWishList();
    }

    private void saveWishList() {
        // Acts only in the editing state, so a DONE key or a save call while idle or already
        // saving does nothing.
        if (TYPE_ERROR == getSaveState().intValue()) {
            // An empty name is not saved; the row simply drops back to idle.
            if (!TextUtils.isEmpty(nameItem.getName())) {
                // saving in progress
                saveEvents.onNext(3);
                ViewKeyboardKtKt.hideKeyboard((Activity) viewModel.getContext());
                // The save is tied to the view model's lifetime. Success returns to idle (0) and
                // failure back to editing (1), so the user can retry with the same name.
                viewModel.saveSelection(nameItem)
                        .compose(viewModel.untilDestroy())
                        .subscribe(this::onSaveSuccess, this::onSaveError);
            } else {
                saveEvents.onNext(TYPE_EMPTY);
                ViewKeyboardKtKt.hideKeyboard((Activity) viewModel.getContext());
            }
        }
    }

    /**
     * Unboxes saveState and treats a null value as idle.
     */
    private Integer getSaveState() {
        if (saveState.get() == null) {
            return TYPE_EMPTY;
        }
        return (Integer) saveState.get();
    }

    private void onSaveSuccess() {
        saveEvents.onNext(TYPE_EMPTY);
    }

    private void onSaveError(Throwable e) {
        saveEvents.onNext(TYPE_ERROR);
    }

    @Override
    public int getItemCount() {
        // One extra row for the create header, placed after all items.
        return items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The trailing row uses its position (items.size()) as id, and items use the hash of their
        // id, so an item's id follows the item rather than its position.
        if (getItemViewType(position) == TYPE_EDITING) {
            return position;
        } else {
            return getItem(position).getId().hashCode();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, positions 0 to 2 are item rows (1) and position 3 is the create
        // row (2).
        if (position == items.size()) {
            return TYPE_EDITING;
        }
        return TYPE_ERROR;
    }

    public List<WishListItem> getItemList() {
        // Returns the adapter's own list, not a copy, so changes made by the caller alter what is
        // shown.
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.bind(getItem(position));
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.bind();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDITING) {
            return new HeaderViewHolder(WishListCreateItemBaseBinding.inflate(inflater, parent, false));
        }
        return new ItemViewHolder(WishListEditItemBinding.inflate(inflater, parent, false));
    }

    private WishListItem getItem(int position) {
        return (WishListItem) items.get(position);
    }

    /**
     * Replaces the contents in place, and a null argument leaves the list empty.
     */
    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Clears every current selection and selects each item whose id equals name, notifying every
     * changed position. An item that is both selected and matching is notified twice but ends up
     * selected.
     */
    public void updateSelection(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (((WishListItem) items.get(i)).isSelected()) {
                ((WishListItem) items.get(i)).setSelected(false);
                notifyItemChanged(i);
            }
            if (((WishListItem) items.get(i)).getId().equals(name)) {
                ((WishListItem) items.get(i)).setSelected(true);
                notifyItemChanged(i);
            }
        }
    }

    /* package */ class ItemViewHolder extends RecyclerView.ViewHolder {
        private WishListEditItemBinding binding;

        public ItemViewHolder(WishListEditItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setViewModel(viewModel);
        }

        /**
         * Each bind subscribes to the checkbox anew, and the subscription ends when the view
         * detaches. Skipping the initial value keeps binding from counting as a toggle, and the
         * 222 ms debounce passes on only the last of several rapid toggles.
         */
        void bind(WishListItem item) {
            binding.setItem(item);
            binding.executePendingBindings();
            RxCompoundButton.checkedChanges(binding.checkBox)
                    .skipInitialValue()
                    .compose(ViewLifecycleTransformers.takeUntilViewDetached(viewModel, binding.checkBox))
                    .debounce(222, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onSelectionChanged, ItemViewHolder::logError);
        }

        private void onSelectionChanged(Boolean aBoolean) {
            // The emitted value is ignored, because the view model is handed the checkbox itself.
            // The item is looked up by the holder's position at the moment the debounce fires.
            viewModel.onItemChecked(binding.checkBox, getItem(getAdapterPosition()));
        }

        private static void logError(Throwable throwable) {
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getWishlist(), null, Severity.ERROR);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private WishListCreateItemBaseBinding binding;

        public HeaderViewHolder(WishListCreateItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setViewModel(viewModel);
            // Listeners are wired once per holder: the button enters editing, text edits and the
            // checkbox write into nameItem, and the DONE key saves.
            this.binding.button.setOnClickListener(view -> onSearchClicked(binding, view));
            // textChanges also emits the current text on subscribe, so nameItem's name follows the
            // field from the start.
            RxTextView.textChanges(binding.nameInput).subscribe(this::onQueryChanged);
            this.binding.nameInput.setOnEditorActionListener(this::onEditorAction);
            RxCompoundButton.checkedChanges(binding.checkBox)
                    .skipInitialValue()
                    .subscribe(nameItem::setChecked, HeaderViewHolder::logError);
        }

        void bind() {
            // Each bind proposes a fresh name from uniqueLabel, fed with the existing item names
            // and the view model's suggestion, and resets the draft to checked.
            nameItem.setName(WishListUtils.uniqueLabel(toNameList(items), viewModel.getNameSuggestion(), 0));
            nameItem.setChecked(true);
            binding.setListItem(nameItem);
            binding.executePendingBindings();
            if (!TextUtils.isEmpty(nameItem.getName())) {
                // Selects the whole proposed name so that typing replaces it.
                binding.nameInput.setSelection(0, nameItem.getName().length());
            }
            // Unchanged states are dropped, then saveState and the create flag are updated, and
            // only 0 and 1 switch the displayed child. Saving (3) is reached only from 1, so the
            // editing child stays visible during a save.
            saveEvents.compose(ViewLifecycleTransformers.takeUntilViewDetached(viewModel, binding.getRoot()))
                      .observeOn(AndroidSchedulers.mainThread())
                      .filter(this::isStateChanged)
                      .doOnNext(this::applyState)
                      .doOnNext(this::updateEditable)
                      .filter(HeaderViewHolder::isIdleOrEditing)
                      .subscribe(this::showState);
            // If saveState already holds 0, the filter drops this value. If the row is rebound
            // while in state 1, it passes and returns the row to idle.
            saveEvents.onNext(TYPE_EMPTY);
            viewModel.getCreateEnabled().set(true);
            ViewKeyboardKtKt.hideKeyboard((Activity) viewModel.getContext());
        }

        private void showState(Integer state) {
            // The state doubles as the child index: 0 shows the idle child and 1 the editing
            // child.
            binding.viewSwitcher.setDisplayedChild(state);
        }

        private static boolean isIdleOrEditing(Integer state) {
            return state == TYPE_EMPTY || state == TYPE_ERROR;
        }

        private void updateEditable(Integer state) {
            // Creation is enabled only while idle; editing and saving disable it.
            viewModel.getCreateEnabled().set(state == TYPE_EMPTY);
        }

        private void applyState(Integer state) {
            saveState.set(state);
        }

        private boolean isStateChanged(Integer aBoolean) {
            return !aBoolean.equals(getSaveState());
        }

        private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the DONE action saves and consumes the event; other actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveWishList();
                return true;
            }
            return false;
        }

        private void onQueryChanged(CharSequence text) {
            nameItem.setName(text.toString());
        }

        private void onSearchClicked(WishListCreateItemBaseBinding binding, View view) {
            // Enters the editing state and brings up the keyboard on the name field.
            saveEvents.onNext(TYPE_ERROR);
            binding.nameInput.requestFocus();
            ViewKeyboardKtKt.requestFocusAndShowKeyboard(binding.nameInput);
        }

        /**
         * Collects the item names in list order for uniqueLabel.
         */
        private List toNameList(List list) {
            List result = new ArrayList();
            for (Object o : list) {
                result.add(((WishListItem) o).getName());
            }
            return result;
        }

        private static void logError(Throwable throwable) {
            HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getWishlist(), null, Severity.ERROR);
        }
    }
}
