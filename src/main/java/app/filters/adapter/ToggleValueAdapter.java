package app.filters.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FiltersTypeItemBinding;

import com.teldevo.shared.common.model.Value;
import com.teldevo.ui.screens.filters.FiltersViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a toggle group of filter values.
 */
public final class ToggleValueAdapter extends RecyclerView.Adapter {

  private final FiltersViewModel viewModel;
  private final List<Value> items;

  public ToggleValueAdapter(FiltersViewModel viewModel) {
    this(viewModel, new ArrayList());
  }

  public ToggleValueAdapter(FiltersViewModel viewModel, List<Value> items) {
    // Stable ids must be enabled before the adapter is attached to a RecyclerView, so this happens
    // in the constructor.
    setHasStableIds(true);
    this.viewModel = viewModel;
    // Any non-ArrayList input is copied so clear and addAll work; an ArrayList is kept and shared
    // with the caller.
    this.items = (items instanceof ArrayList) ? items : new ArrayList<>(items);
  }

  Value getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the hash of the value, so equal values or colliding hashes share an id.
    return getItem(position).getValue().hashCode();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public ToggleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    return new ToggleViewHolder(FiltersTypeItemBinding.inflate(inflater, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Assumes every holder came from onCreateViewHolder, which creates only ToggleViewHolder.
    bindItem((ToggleViewHolder) viewHolder, position);
  }

  public void bindItem(ToggleViewHolder itemHolder, int position) {
    itemHolder.bind(getItem(position));
  }

  /**
   * Reflect the updates in the source by replacing all current items.
   *
   * @param from List<Value> object representing the new data set.
   */
  public void setItems(List<Value> from) {
    items.clear();
    items.addAll(from);
    notifyDataSetChanged();
  }

  /**
   * Holds a reference to the single item's view.<br> Also, provides methods to handle the specific item-level
   * behavior -- e.g.: bind data to a view, handle clicks...
   */
  final class ToggleViewHolder extends RecyclerView.ViewHolder {

    private final FiltersTypeItemBinding binding;

    ToggleViewHolder(FiltersTypeItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Listeners are attached once per holder, not on every bind.
      bindListeners();
    }

    void bind(Value item) {
      binding.setValue(item);
      // this flushes changes straight away instead of on next event loop
      binding.executePendingBindings();
    }

    private void bindListeners() {
      binding.getRoot().setOnClickListener(v -> onRootClick(v));
      binding.checkBox.setOnCheckedChangeListener((boxView, checked) -> onCheckedChanged(boxView, checked));
      binding.checkBox.setOnTouchListener((buttonView, event) -> onTouch(buttonView, event));
    }

    private void onRootClick(View v) {
      // Flipping the toggle fires onCheckedChanged, so a row click reaches the view model exactly
      // once.
      binding.checkBox.toggle();
    }

    // this callback is tied directly to the toggle so that any click will happen only once
    // since a view click will result here too
    private void onCheckedChanged(CompoundButton boxView, boolean isChecked) {
      // Relies on the toggle tag holding a Value; any other tag type throws ClassCastException.
      viewModel.toggleType((Value) boxView.getTag(), isChecked);
    }

    private boolean onTouch(View view, MotionEvent event) {
      // The row handles touches on the toggle; when the clickable row consumes one, the toggle's
      // own handling is skipped and the flip comes only from onRootClick.
      return binding.getRoot().onTouchEvent(event);
    }
  }
}
