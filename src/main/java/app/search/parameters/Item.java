package app.search.parameters;

import android.os.Parcelable;

/**
 * Parcelable, so a search parameter value can be passed between Android components.
 */
public interface Item extends Parcelable {

    String getValue();

    SearchParameterDescriptor getDescriptor();

}
