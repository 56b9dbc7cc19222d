/*
 * Wraps one ItemAdapter for the customer support list. The constructor registers three binders for
 * SelectableOption rows and a selector that picks one binder per row, and submitItems replaces the
 * whole list and redraws it. The screen view model is passed only to the SupportContactAdapter
 * binder.
 */
package app.customersupport;

import app.order.model.SelectableOption;
import app.support.adapters.AddressAdapter;
import app.support.adapters.PhoneAdapter;
import app.support.adapters.SupportContactAdapter;

import com.teldevo.ui.screens.customersupport.CustomerSupportViewModel;

import app.adapter.GalleryItemsDelegate;
import app.adapter.ItemAdapter;

import java.util.List;

/**
 * Shows builder rows through one ItemAdapter, using three binders chosen per item by its type.
 */
public class CustomerSupportAdapter {

    private final ItemAdapter adapter = new ItemAdapter();

    private final CustomerSupportViewModel screen;

    public CustomerSupportAdapter(CustomerSupportViewModel screen) {
        this.screen = screen;
        // Binders and the selector are registered before stable ids are enabled, so the registry
        // is ready before any list can be submitted.
        setupAdapter();
        adapter.setHasStableIds(true);
    }

    // Picks the view binder by item type: 1 provider, 2 contact value, everything else plain text.
    private static Class viewTypeClass(int position, SelectableOption value) {
        // Switches on getCount(): 2 selects PhoneAdapter, 1 selects SupportContactAdapter, and any
        // other value, such as 3 or 7 from the builder, falls through to AddressAdapter. The
        // position argument is not used.
        switch (value.getCount()) {
            case 2:
                return PhoneAdapter.class;
            case 1:
                return SupportContactAdapter.class;
        }

        return AddressAdapter.class;
    }

    private void setupAdapter() {
        adapter.getRegistry(SelectableOption.class).withAdapters(new AddressAdapter(), new PhoneAdapter(),
                        new SupportContactAdapter(screen))
                .selectBy((position, item) -> viewTypeClass(position, (SelectableOption) item));
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void submitItems(List<SelectableOption> items) {
        // Each call wraps the list in a new GalleryItemsDelegate and redraws every row, with no
        // diff against the previous list.
        adapter.setItems(new GalleryItemsDelegate(items));
        adapter.notifyDataSetChanged();
    }
}
