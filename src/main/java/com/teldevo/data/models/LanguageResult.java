/*
 * Holds a list of Language entries; the no-argument constructor starts with an empty ArrayList,
 * and getList returns the stored list itself.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Language result model.
 */

public class LanguageResult {

    private List<Language> list;

    public LanguageResult(@NonNull List<Language> list) {
        this.list = list;
    }

    public LanguageResult() {
        this.list = new ArrayList<>();
    }

    @NonNull
    public List<Language> getList() {
        return list;
    }
}
