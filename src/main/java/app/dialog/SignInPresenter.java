/*
 * View model that holds the tracking screen for the sign-in sheet and sends its promotion-cancel
 * event. The constructor gives the screen passed in a new random id, which changes that object.
 * trackCancel starts an event on that screen and sends one sign_up category event with a null last
 * argument.
 */
package app.dialog;

import app.search.util.IdGenerator;
import app.tracking.Tracker;
import app.ui4.BaseViewModel;

import com.teldevo.shared.common.tracking.TrackingScreen;

public class SignInPresenter extends BaseViewModel {

    private final TrackingScreen screen;

    SignInPresenter(Tracker navigator, TrackingScreen screen) {
        super(navigator);

        this.screen = screen;
        this.screen.setScreenId(IdGenerator.randomUuid());
    }

    void trackCancel() {
        getTracker().beginScreen(getTrackingScreen())
                .withCategoryActionLabel(
                        "sign_up",
                        "sign_up_promotion",
                        "sign_up_promotion_cancel",
                        null)
                .send();
    }

    @Override
    public TrackingScreen getTrackingScreen() {
        return screen;
    }
}
