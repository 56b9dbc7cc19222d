/*
 * Handles navigation for the orders screen through the activity of a weakly held fragment. Every
 * action first resolves that activity and does nothing when the fragment is gone or detached. An
 * order click is gated by BookingConfirmationGate flags and may sign the user out before
 * navigating.
 */
package com.teldevo.ui.screens.orders;

import app.args.ClickNavigation;
import app.config.BookingConfirmationGate;
import app.di.UserSession;
import app.dialog.SignInBottomSheetFragment;
import app.navigation.main.MainActivityNavigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldevo.shared.common.model.offers.Offer;

import java.lang.ref.WeakReference;

public class OrdersNavigator {

    private final WeakReference<Fragment> fragmentRef;
    private final BookingConfirmationGate accountGate;
    private final UserSession ordersRepository;
    private final ClickNavigation dialogFactory;

    public OrdersNavigator(Fragment fragment, BookingConfirmationGate manager, UserSession repository,
            ClickNavigation factory) {
        fragmentRef = new WeakReference<>(fragment);
        accountGate = manager;
        ordersRepository = repository;
        dialogFactory = factory;
    }

    public void openHelpDialog() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Starts MainActivityNavigation from the host activity, and only when an activity is
            // available.
            new MainActivityNavigation().startFromActivity(activity);
        }
    }


    /**
     * Returns true only when navigation actually started. It returns false when booking
     * confirmation is disabled or when there is no activity. Sign-out happens before the activity
     * check, so it can take effect even when the method then returns false. The offer argument is
     * not used.
     */
    public boolean onOrderClicked(String orderId, Offer offer) {
        if (!accountGate.isBookingConfirmationEnabled()) {
            return false;
        }

        if (accountGate.isSignOutUserEnabled()) {
            ordersRepository.signOut();
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only the order id is passed; the second ClickArgs value is always null here.
            dialogFactory.create(new ClickNavigation.ClickArgs(orderId, null)).startFromActivity(activity);
            return true;
        }

        return false;
    }

    void showInfoSheet() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Uses the activity's fragment manager with no tag.
        SignInBottomSheetFragment.newInstance().show(activity.getSupportFragmentManager(), null);
    }

    private FragmentActivity getActivity() {
        Fragment fragment = fragmentRef.get();
        // Null when the fragment has been collected or is not attached to an activity.
        return fragment != null ? fragment.getActivity() : null;
    }
}
