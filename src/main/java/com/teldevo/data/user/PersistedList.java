/*
 * Keeps a capped, newest-first list of Gson-serialised entries under one key in a private
 * SharedPreferences file, and publishes a copy after every change through a BehaviorSubject. The
 * list is read on construction and read again whenever it is empty. Each mutation writes back
 * through save() and then emits getItems(), so storage and observers stay in step.
 */
package com.teldevo.data.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.teldevo.logging.AppErrorCategory;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class PersistedList<T> {

    private final BehaviorSubject subject;
    private final Gson gson;
    private final List items;

    private final int capacity;
    private final Type type;

    private final String key;
    private final String persistenceName;

    private final SharedPreferences preferences;

    PersistedList(Context context, String persistenceName, String key, Type type, int capacity) {
        // TextUtils.isEmpty also counts null as empty, so a null name or key is rejected as well.
        if (TextUtils.isEmpty(persistenceName) || TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }

        this.persistenceName = persistenceName;
        this.key = key;
        this.type = type;
        this.capacity = capacity;

        this.items = new ArrayList();
        this.gson = new Gson();
        this.subject = BehaviorSubject.create();
        this.preferences = context.getSharedPreferences(persistenceName, Context.MODE_PRIVATE);

        load();
    }

    private void ensureLoaded() {
        // An empty list is taken as not yet loaded, so a list that really is empty reads
        // preferences again on every access.
        if (items.isEmpty()) {
            load();
        }
    }

    private void load() {
        String json = preferences.getString(key, null);
        if (json == null) {
            return;
        }

        try {
            final List src = (List) gson.fromJson(json, type);

            // Stored data longer than capacity is cut to its first entries: with capacity 3 and
            // five stored, only indexes 0 to 2 are kept.
            List entries = src.size() > capacity
                ? src.subList(0, capacity)
                : src;

            clearItems();
            items.addAll(entries);
        } catch (JsonParseException e) {
            HtgErrorUtils.logThrowable(
                new IllegalStateException("Cannot convert to Json: " + json, e),
                AppErrorCategory.INSTANCE.getCore(),
                null,
                Severity.ERROR
            );
            // Unparseable data is dropped: clear() wipes storage and emits an empty list, which
            // also gives the subject its first value.
            clear();
        }
    }

    private void save() {
        if (items.isEmpty()) {
            // clear() empties the whole preferences file, not only this key.
            preferences.edit().clear().apply();
        } else {
            preferences.edit().putString(key, gson.toJson(items)).apply();
        }
    }

    public T add(T entry) {
        ensureLoaded();

        T rejected = null;

        // At capacity the last, oldest entry is evicted and returned: with capacity 3, adding d to
        // [c, b, a] gives [d, c, b] and returns a. Otherwise null is returned, and duplicates are
        // not checked.
        if (items.size() == capacity) {
            Timber.e("Add entry & trim to capacity. [%s]", toString());
            rejected = (T) items.remove(capacity - 1);
        } else {
            Timber.e("Add entry. [%s]", toString());
        }

        items.add(0, entry);

        save();
        subject.onNext(getItems());

        return rejected;
    }

    public void clear() {
        Timber.e("Clearing list. [%s]", toString());

        clearItems();
        save();
        subject.onNext(getItems());
    }

    public void clearItems() {
        if (!items.isEmpty()) {
            items.clear();
        }
    }

    public boolean contains(Object entry) {
        ensureLoaded();
        return items.contains(entry);
    }

    public List<T> getItems() {
        ensureLoaded();
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList(items);
    }

    public Observable observe() {
        // The subject is seeded only once, so subscribers get the latest list and then every later
        // change.
        if (!subject.hasValue()) {
            subject.onNext(getItems());
        }

        return subject;
    }

    public void remove(Object entry) {
        ensureLoaded();

        // Only the first equal element is removed, and storage is rewritten and observers notified
        // even when nothing matched.
        items.remove(entry);

        save();
        subject.onNext(getItems());
    }

    @Override
    public String toString() {
        return "Persisted list: name = " + persistenceName + "; capacity = " + capacity + "; count = " + items.size();
    }

}
