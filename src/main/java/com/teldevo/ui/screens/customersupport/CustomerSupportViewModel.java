/*
 * Holds the support items and the tracking screen for CustomerSupportActivity and handles a tap on
 * contact. A tap sends a tracking event and then asks the launcher to open support. The tracking
 * screen gets a random id the first time one is needed.
 */
package com.teldevo.ui.screens.customersupport;

import app.search.util.IdGenerator;
import app.tracking.Tracker;
import app.ui4.BaseViewModel;

import android.text.TextUtils;

import com.teldevo.shared.common.tracking.TrackingScreen;

import java.util.ArrayList;
import java.util.List;

public class CustomerSupportViewModel extends BaseViewModel {
    private final List items;
    private final CustomerSupportLauncher launcher;
    private final TrackingScreen screen;

    CustomerSupportViewModel(Tracker tracker, CustomerSupportLauncher launcher,
            List items, TrackingScreen screen) {
        super(tracker);

        this.launcher = launcher;
        this.screen = screen;
        // The items are copied, so later changes to the caller's list do not reach the screen.
        this.items = new ArrayList<>(items);
    }

    List getItems() {
        return items;
    }

    public void onContactClicked() {

        // The event is sent before launching, so it is recorded even when the launcher then does
        // nothing.
        getTracker().beginScreen(getTrackingScreen())
                .withCategoryActionLabel("provider_customer_support",
                        "open_customer_support",
                        null, null)
                .send();

        launcher.launch();
    }

    @Override
    public TrackingScreen getTrackingScreen() {
        // An empty or null screen id is replaced by a random UUID on the screen object, so later
        // calls return the same id.
        if(TextUtils.isEmpty(screen.getScreenId())) {
            screen.setScreenId(IdGenerator.randomUuid());
        }

        return screen;
    }
}
