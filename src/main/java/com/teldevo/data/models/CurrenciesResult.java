/*
 * Wraps a list of Currency entries; the no-argument constructor creates an empty ArrayList, while
 * the other constructor stores the given list reference directly.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains list of currencies
 */
public class CurrenciesResult {
    @NonNull
    private List<Currency> list;

    public CurrenciesResult() {
        list = new ArrayList<>();
    }

    public CurrenciesResult(@NonNull final List<Currency> list) {
        this.list = list;
    }

    @NonNull
    public List<Currency> getList() {
        return list;
    }
}
