package app.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ContentViewHolder {

    void onDestroyView();

    /**
     * The second argument is a ViewGroup, not an inflater.
     */
    void setLoading(boolean loading, ViewGroup inflater);

    void inflateLayout(LayoutInflater inflater);

}
