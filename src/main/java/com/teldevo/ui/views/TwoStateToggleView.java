/*
 * A two-label horizontal switch where one label at a time is shown bold as the selected one,
 * starting with the first. Label texts come from styled attributes. selectionChanges turns
 * activity on either label into a stream of booleans that are true while the first label is
 * selected, with the select methods updating the flag and typefaces before the value is read.
 */
package com.teldevo.ui.views;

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

import com.teldevo.R;
import com.teldevo.StyleableAttributes;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;

import kotlin.Unit;

public class TwoStateToggleView extends LinearLayout {
    private final TextView firstLabel;
    private final TextView secondLabel;

    /**
     * True while the first label is selected; changed only by selectFirst and selectSecond.
     */
    private boolean selectedFirst;

    public TwoStateToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoStateToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_two_state_toggle, this);

        firstLabel = findViewById(R.id.tv_first);
        secondLabel = findViewById(R.id.tv_second);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.TwoStateToggleView, 0, 0);
        // Index 0 and index 1 hold the label text resources; 0 means unset, which keeps the text
        // from the inflated layout.
        int first = a.getResourceId(0, 0);
        if (first != 0) {
            firstLabel.setText(first);
        }
        int second = a.getResourceId(1, 0);
        if (second != 0) {
            secondLabel.setText(second);
        }
        a.recycle();

        setBackgroundResource(R.drawable.bg_white_72_rounded);
        setOrientation(LinearLayout.HORIZONTAL);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_very_dark));

        // Starts with the first label selected and bold.
        selectFirst();
    }

    @NonNull
    public Observable<Boolean> selectionChanges() {
        // Each label's stream is given its own select handler, and the map then reads
        // selectedFirst, so emitted values are the flag as that handler left it; using the label
        // that is already selected emits the same value again.
        return Observable.e0(
                RxView.a(firstLabel).G(this::onFirstSelected),
                RxView.a(secondLabel).G(this::onSecondSelected))
                .map(this::firstSelectedValue);
    }

    private void onFirstSelected(@NonNull Unit action) throws Exception {
        selectFirst();
    }

    private void onSecondSelected(@NonNull Unit action) throws Exception {
        selectSecond();
    }

    @NonNull
    private Boolean firstSelectedValue(@NonNull Unit action) throws Exception {
        return selectedFirst;
    }

    private void selectFirst() {
        selectedFirst = true;
        // Bold keeps the label's current typeface family, while Typeface.create with NORMAL gives
        // the other label a plain style, dropping any bold set earlier.
        firstLabel.setTypeface(firstLabel.getTypeface(), Typeface.BOLD);
        secondLabel.setTypeface(Typeface.create(secondLabel.getTypeface(), Typeface.NORMAL));
    }

    private void selectSecond() {
        selectedFirst = false;
        firstLabel.setTypeface(Typeface.create(firstLabel.getTypeface(), Typeface.NORMAL));
        secondLabel.setTypeface(secondLabel.getTypeface(), Typeface.BOLD);
    }

    public boolean isFirstSelected() {
        return selectedFirst;
    }

}
