package app.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ContentViewHolder {

    void onDestroyView();

    /**
     * The loading view is attached to parentView when it is shown.
     */
    void setLoading(boolean loading, ViewGroup parentView);

    void inflateLayout(LayoutInflater inflater);

}
