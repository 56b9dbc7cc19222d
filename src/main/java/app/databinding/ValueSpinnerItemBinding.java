package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldevo.R;

/**
 * Holds the label and the spinner of one value row (view_value_spinner). The layout's root is a
 * merge tag, so it is inflated into the given parent, which is then this binding's root.
 */
public final class ValueSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView text;

    private ValueSpinnerItemBinding(@NonNull ViewGroup rootView, @NonNull Spinner spinner,
        @NonNull TextView text) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout needs its parent, so only attachToRoot = true is supported.
     */
    @NonNull
    public static ValueSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent, boolean attachToRoot) {
        if (!attachToRoot) {
            throw new IllegalArgumentException("view_value_spinner is a merge layout: attachToRoot must be true");
        }
        inflater.inflate(LayoutIds.view_value_spinner, parent, true);
        return bind(parent);
    }

    @NonNull
    public static ValueSpinnerItemBinding bind(@NonNull ViewGroup rootView) {
        return new ValueSpinnerItemBinding(rootView,
            (Spinner) rootView.findViewById(R.id.spinner),
            (TextView) rootView.findViewById(R.id.text));
    }
}
