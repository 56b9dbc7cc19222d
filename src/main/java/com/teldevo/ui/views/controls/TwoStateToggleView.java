/*
 * Two text labels sit side by side with a divider between them, and the selected option is shown
 * by making its label bold. The firstSelected field records which label is bold, and it starts on
 * the first one. Clicks change the selection only while something is subscribed to
 * observeSelection, because the handlers run inside that stream's doOnNext. Each click therefore
 * updates the state first and then emits it.
 */
package com.teldevo.ui.views.controls;

import app.resources.DrawableRes2;
import app.resources.StyleableRes;

import com.jakewharton.rxbinding3.view.RxView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * This view lets user select one of the 2 possible options fixed in UI
 * Usage: add to your fragment layout xml inside the corresponding section place
 * <br>
 * &lt;com.teldevo.ui.views.controls.TwoStateToggleView<br>
 * android:id="@+id/travelersFilter"<br>
 * android:layout_width="match_parent"<br>
 * android:layout_height="40dp"<br>
 * android:layout_marginTop="12dp"<br>
 * app:firstLabel="@string/travelersFilter_all"<br>
 * app:secondLabel="@string/travelersFilter_business"/&gt;<br>
 */
public class TwoStateToggleView extends LinearLayout {
    private final TextView firstLabel;
    private final TextView secondLabel;

    /**
     * True when the first label is the bold one. It is read by isFirstSelected and by every
     * emission of observeSelection.
     */
    private boolean firstSelected;

    public TwoStateToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoStateToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, LayoutIds.view_two_state_toggle, this);
        firstLabel = findViewById(ViewIds.tv_first);
        secondLabel = findViewById(ViewIds.tv_second);

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableRes.TwoStateToggleView, 0, 0);
        // A missing attribute yields 0, which keeps whatever text the inflated layout already gave
        // the label.
        int firstLabelResourceId = a.getResourceId(StyleableRes.TwoStateToggleView_firstLabel, 0);
        if (firstLabelResourceId != 0) firstLabel.setText(firstLabelResourceId);
        int secondLabelResourceId = a.getResourceId(StyleableRes.TwoStateToggleView_secondLabel, 0);
        if (secondLabelResourceId != 0) secondLabel.setText(secondLabelResourceId);
        // Every attribute must be read before this call, since the TypedArray cannot be used after
        // it is recycled.
        a.recycle();

        // Set divider
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        // SHOW_DIVIDER_MIDDLE draws this drawable only between the two labels, never at the edges.
        setDividerDrawable(ContextCompat.getDrawable(getContext(), DrawableRes2.divider_white));

        // Set selection, default of the two options
        selectFirst();
    }

    /**
     * The Unit argument is the click event emitted by RxView.clicks, and it carries no data.
     */
    private void onFirstClick(Unit ignored) {
        selectFirst();
    }

    private void onSecondClick(Unit ignored) {
        selectSecond();
    }

    /**
     * Because this runs after the doOnNext handler, it reports the state that the same click has
     * just set.
     */
    private Boolean mapToFirstSelected(Unit ignored) {
        return firstSelected;
    }

    private void selectFirst() {
        firstSelected = true;
        // selecting bold TextView
        firstLabel.setTypeface(firstLabel.getTypeface(), Typeface.BOLD);
        // The other label gets a NORMAL-style typeface derived from its current one, so only one
        // label is bold at a time.
        secondLabel.setTypeface(Typeface.create(secondLabel.getTypeface(), Typeface.NORMAL));
    }

    private void selectSecond() {
        firstSelected = false;
        // selecting bold TextView
        firstLabel.setTypeface(Typeface.create(firstLabel.getTypeface(), Typeface.NORMAL));
        secondLabel.setTypeface(secondLabel.getTypeface(), Typeface.BOLD);
    }

    /**
     * Returns true right after construction; after that it changes only through clicks delivered
     * to an active subscription.
     */
    public boolean isFirstSelected() {
        return firstSelected;
    }

    /**
     * Selects the clicked option and emits {@code true} when the first option is selected, {@code false} otherwise.
     */
    public Observable<Boolean> observeSelection() {
        // Emits only on clicks, never the initial state. Clicking the label that is already
        // selected emits the same value again. Each subscription attaches its own click listener
        // to both labels.
        return Observable.merge(
                RxView.clicks(firstLabel).doOnNext(this::onFirstClick),
                RxView.clicks(secondLabel).doOnNext(this::onSecondClick))
                .map(this::mapToFirstSelected);
    }
}
