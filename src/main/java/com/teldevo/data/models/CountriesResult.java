/*
 * Wraps a list of Country entries; the no-argument constructor creates an empty ArrayList, while
 * the other constructor stores the given list reference directly.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains list of countries
 */
public class CountriesResult {
    @NonNull
    private List<Country> list;

    public CountriesResult() {
        list = new ArrayList<>();
    }

    public CountriesResult(@NonNull final List<Country> list) {
        this.list = list;
    }

    @NonNull
    public List<Country> getList() {
        return list;
    }
}
