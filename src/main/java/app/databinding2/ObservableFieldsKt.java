package app.databinding2;

import androidx.databinding.ObservableField;

import com.teldevo.ui.views.ValueViewData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObservableFieldsKt {

    public static final void setCount(ObservableField<ValueViewData> observableField, int i) {
        updateCount(observableField, i);
    }

    public static final int getCount(ObservableField<ValueViewData> field) {
        return readCount(field);
    }

    public static final List<Integer> getCounts(ObservableField<List<ValueViewData>> field) {
        return readCounts(field);
    }

    /**
     * Does nothing while the field holds null, so the count is silently dropped until a value has
     * been set.
     */
    private static final void updateCount(ObservableField<ValueViewData> field, int i) {
        ValueViewData value = field.get();
        if (value != null) {
            // copy that replaces only the third component; the others keep their current values
            field.set(value.copy(value.getLabel(), value.getOptions(), i, value.getIndex()));
        }
    }

    /**
     * A null value reads as 0, which cannot be told apart from a real count of 0.
     */
    private static final int readCount(ObservableField<ValueViewData> field) {
        ValueViewData value = field.get();
        return value != null ? value.getValue() : 0;
    }

    /**
     * A null list falls back to an empty list instead of throwing. Otherwise the result holds one count
     * per element, in list order.
     */
    private static final List<Integer> readCounts(ObservableField<List<ValueViewData>> field) {
        List<ValueViewData> list = field.get();
        List<Integer> counts;
        if (list != null) {
            Iterable<ValueViewData> iterable = list;
            // The ArrayList is sized up front using the collection size (10 when unknown).
            counts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ValueViewData value : iterable) {
                counts.add(value.getValue());
            }
        } else {
            counts = CollectionsKt.emptyList();
        }
        return counts;
    }
}
