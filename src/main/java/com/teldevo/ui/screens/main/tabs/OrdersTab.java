/*
 * Defines the bookings navigation tab: one fixed page whose content is a new OrdersFragment. All
 * back handling works on the child fragment back stack of the fragment passed in. A single back
 * press pops one entry, while detaching, or checking whether detaching is possible, clears the
 * whole stack.
 */
package com.teldevo.ui.screens.main.tabs;

import app.pages.NavigationTracker;
import app.pages.Page;
import app.tracking.ScreenTracked;
import orders.OrdersFragment;
import tabs.BaseTabFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldevo.shared.common.tracking.TrackingScreen;

public final class OrdersTab extends NavigationTracker {

    @ScreenTracked(TrackingScreen.BOOKING_USER)
    public static final class OrderTab extends Page {

        @Override public BaseTabFragment getCurrentPage() {
            return OrdersFragment.create();
        }
    }

    /**
     * One shared page instance, so getCurrentPage and getPages always return the same object.
     */
    private final Page[] pages = new Page[] {new OrderTab()};

    public OrdersTab() {
        super("bookings");
    }

    @Override public Page getCurrentPage() {
        return pages[0];
    }

    @Override public Page[] getPages() {
        return pages;
    }

    @Override public boolean canDetachFragment(Fragment fragment) {
        // Pops everything, inclusive, and returns true only if something was popped, so the answer
        // depends on whether the back stack had entries and also empties it.
        return fragment.getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override public boolean shouldInterceptFragment(Fragment fragment) {
        // Pops one child entry; false means the stack was empty and the back press is not used
        // here.
        return fragment.getChildFragmentManager().popBackStackImmediate();    }

    @Override public void detachFragment(Fragment fragment) {
        fragment.getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
