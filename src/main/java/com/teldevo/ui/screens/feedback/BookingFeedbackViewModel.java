/*
 * Holds the feedback form as observable fields that the layout and the activity bind to, and
 * submits it through FeedbackRepository. Construction starts repository initialization, and the
 * only effect of that here is logging a failure. sendFeedback clears error and raises sending. On
 * the main thread it then either lowers sending and tracks "sent", or logs the failure, stores it
 * in error and lowers sending. Send taps and close taps are also reported to the tracker under the
 * "feedback" category.
 */
package com.teldevo.ui.screens.feedback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.tracking.TrackingScreen;

import feedback.FeedbackRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ui4.BaseViewModel;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import app.tracking.ScreenTracked;
import app.tracking.Tracker;

@ScreenTracked(TrackingScreen.FEEDBACK)
public class BookingFeedbackViewModel extends BaseViewModel {

    private final FeedbackRepository feedbackRepository;
    public final ObservableField<String> email;
    public final ObservableField<String> message;

    public final ObservableField<Throwable> error;
    public final ObservableBoolean sending;

    /**
     * email may be null, since the activity passes the intent extra as is. observeStatus runs
     * last, after every field is assigned.
     */
    BookingFeedbackViewModel(Tracker dependencies,
                             FeedbackRepository feedbackRepository,
                             String email
    ) {
        super(dependencies);
        this.email = new ObservableField<>(email);
        this.message = new ObservableField<>();
        this.error = new ObservableField<>();

        this.sending = new ObservableBoolean(false);
        this.feedbackRepository = feedbackRepository;
        observeStatus();
    }

    /**
     * The completion of initialize is ignored and a failure is only logged, so nothing here stops
     * a later send. untilDestroy ends the subscription when the view model is destroyed.
     */
    private void observeStatus() {
        feedbackRepository
                .initialize()
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookingFeedbackViewModel::onStatusObserved, BookingFeedbackViewModel::logError);
    }

    /**
     * A null field reads as "", so sendFeedback never passes null from here. For example, an
     * untouched message sends "".
     */
    private String getEmail() {
        String value = email.get();
        return value != null ? value : "";
    }

    private String getMessage() {
        String value = message.get();
        return value != null ? value : "";
    }

    private static void onStatusObserved() {
        // Nothing to do
    }

    private static void logError(Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable,
                AppErrorCategory.INSTANCE.getFeedback(),
                null,
                Severity.ERROR
        );
    }

    private void onSendSuccess() {
        sending.set(false);
        getTracker().beginScreen(getTrackingScreen()).withCategoryActionLabel("feedback", "sent", null, null).send();
    }

    /**
     * The error is set before sending is cleared. The activity depends on this order to see the
     * error when sending turns false.
     */
    private void onSendError(Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable,
                AppErrorCategory.INSTANCE.getFeedback(),
                null,
                Severity.ERROR
        );
        error.set(throwable);
        sending.set(false);
    }

    public boolean allowsBackNavigation() {
        return false;
    }

    /**
     * Records the close tap first, then returns whatever the base handling decides.
     */
    @Override
    public boolean onBackPressed() {
        getTracker().beginScreen(getTrackingScreen()).withCategoryActionLabel("feedback", "close_tap", null, null).send();
        return super.onBackPressed();
    }

    /**
     * Clears the previous error first so a new attempt starts without it. The "send_tap" event is
     * tracked right after subscribing, before the result arrives.
     */
    public void sendFeedback() {
        error.set(null);
        sending.set(true);
        feedbackRepository
                .sendFeedback(getEmail(), getMessage())
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSendSuccess, this::onSendError);
        getTracker().beginScreen(getTrackingScreen()).withCategoryActionLabel("feedback", "send_tap", null, null).send();
    }

    // region Events

    void onSendTapped() {
        this.sendFeedback();
    }
    // endregion

}
