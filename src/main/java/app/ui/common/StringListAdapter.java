/*
 * Shows a list of strings as single-choice rows in a RecyclerView. The adapter owns one
 * selectedPosition that every holder reads in bind(). A row click writes that position, reports it
 * to the optional listener and rebinds every row, so only the selected row is checked. Touches on
 * a row's radio button are routed to the row itself, and item ids come from the strings' hash
 * codes.
 */
package app.ui.common;

import app.databinding.SingleSelectionItemBinding;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ItemViewHolder> {
    protected final List<String> items;
    protected OnItemSelectedListener selectionListener;
    /**
     * -1 means nothing is selected; any other value is a position in items.
     */
    protected int selectedPosition;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        protected final SingleSelectionItemBinding binding;

        public ItemViewHolder(SingleSelectionItemBinding singleSelectionItemBinding) {
            super(singleSelectionItemBinding.getRoot());
            this.binding = singleSelectionItemBinding;
            bindListeners();
        }

        private void onItemClick(View view) {
            // A negative adapter position, which RecyclerView reports while the holder has no
            // bound position, is stored as -1, so no row shows as checked.
            StringListAdapter.this.selectedPosition = getAdapterPosition() >= 0 ? getAdapterPosition() : -1;
            StringListAdapter stringListAdapter = StringListAdapter.this;
            OnItemSelectedListener onItemSelectedListener = stringListAdapter.selectionListener;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(stringListAdapter.selectedPosition);
            }
            // This full rebind is what unchecks the previously selected row, since bind() compares
            // each position with selectedPosition.
            StringListAdapter.this.notifyDataSetChanged();
        }

        /**
         * Returning the root's onTouchEvent result means a clickable root consumes the touch. The
         * radio button's own handler then does not run, and the tap ends in the row's click
         * listener instead.
         */
        private boolean onItemTouch(View view, MotionEvent event) {
            return this.binding.getRoot().onTouchEvent(event);
        }

        public void bind(String item, int position) {
            this.binding.setChecked(position == StringListAdapter.this.selectedPosition);
            this.binding.setText(item);
            this.binding.executePendingBindings();
        }

        protected void bindListeners() {
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ItemViewHolder.this.onItemClick(view);
                }
            });
            this.binding.radioButton.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    return ItemViewHolder.this.onItemTouch(view, motionEvent);
                }
            });
        }
    }

    public StringListAdapter() {
        this(new ArrayList());
    }

    public String getItem(int position) {
        return (String) this.items.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(SingleSelectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setSelectionListener(OnItemSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public StringListAdapter(List<String> items) {
        // Stable ids are turned on here, before any observer is attached, which RecyclerView
        // requires.
        this.setHasStableIds(true);
        // An ArrayList argument is kept, not copied, so later changes to it show up after a
        // notify; any other List is copied.
        if (items instanceof ArrayList) {
            this.items = items;
        } else {
            this.items = new ArrayList(items);
        }
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // Equal strings share an id, so duplicate entries give duplicate stable ids.
        return getItem(position).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
