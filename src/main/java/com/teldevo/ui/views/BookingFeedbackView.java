/*
 * A card with a view flipper that steps through a short feedback prompt. Each tap first calls the
 * matching optional ClickAction set from outside, then switches the flipper page after a delay. A
 * positive answer shows page 1 and a negative one page 2, both after 200 ms. Leaving a review or
 * feedback shows page 3 after 1000 ms.
 */
package com.teldevo.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import databinding.BookingFeedbackViewBinding;

public class BookingFeedbackView extends CardView {
    private final BookingFeedbackViewBinding binding;

    private ClickAction positiveListener;
    private ClickAction negativeListener;
    private ClickAction leaveReviewListener;
    private ClickAction leaveFeedbackListener;

    public BookingFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this card and attaches the result, so the child views wired below exist.
        binding = BookingFeedbackViewBinding.inflate(LayoutInflater.from(context), this, true);

        // A button and its label lead to the same notify method, so a tap on either one counts as
        // the same answer.
        binding.positiveButton.setOnClickListener(this::onPositiveClick);
        binding.positiveLabel.setOnClickListener(this::onPositiveLabelClick);

        binding.negativeButton.setOnClickListener(this::onNegativeClick);
        binding.negativeLabel.setOnClickListener(this::onNegativeLabelClick);

        binding.leaveReviewButton.setOnClickListener(this::onLeaveReviewClick);
        binding.leaveFeedbackButton.setOnClickListener(this::onLeaveFeedbackClick);
    }


    private void onPositiveClick(View view) {
        notifyPositive();
    }

    private void onPositiveLabelClick(View view) {
        notifyPositive();
    }

    private void onNegativeClick(View view) {
        notifyNegative();
    }

    private void onNegativeLabelClick(View view) {
        notifyNegative();
    }

    private void onLeaveReviewClick(View view) {
        notifyLeaveReview();
    }

    private void onLeaveFeedbackClick(View view) {
        notifyLeaveFeedback();
    }


    /**
     * page is a child index of the flipper, counted from 0.
     */
    private void showPage(int page) {
        binding.viewFlipper.setDisplayedChild(page);
    }

    /**
     * The listener runs before the page change is scheduled. With no listener set, the page still
     * changes.
     */
    private void notifyNegative() {
        if (negativeListener != null) {
            negativeListener.perform();
        }
        showPageDelayed(2, 200);
    }

    private void notifyLeaveFeedback() {
        if (leaveFeedbackListener != null) {
            leaveFeedbackListener.perform();
        }
        showPageDelayed(3, 1000);
    }

    private void notifyLeaveReview() {
        if (leaveReviewListener != null) {
            leaveReviewListener.perform();
        }
        showPageDelayed(3, 1000);
    }

    private void notifyPositive() {
        if (positiveListener != null) {
            positiveListener.perform();
        }
        showPageDelayed(1, 200);
    }

    /**
     * A Handler made this way uses the calling thread's looper. Click callbacks arrive on the main
     * thread, so the switch runs there too. Each call posts its own task, so repeated taps each
     * schedule a switch.
     */
    private void showPageDelayed(int pageIdx, int timeout) {
        new Handler().postDelayed(() -> showPage(pageIdx), timeout);
    }

    public void setLeaveFeedbackClickListener(ClickAction listener) {
        this.leaveFeedbackListener = listener;
    }

    public void setLeaveReviewClickListener(ClickAction listener) {
        this.leaveReviewListener = listener;
    }

    public void setNegativeClickListener(ClickAction listener) {
        this.negativeListener = listener;
    }

    public void setPositiveClickListener(ClickAction listener) {
        this.positiveListener = listener;
    }

    /**
     * A callback with no arguments. The setters replace any previous one, and passing null turns
     * it off.
     */
    public interface ClickAction{
        void perform();
    }
}
