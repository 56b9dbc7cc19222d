/*
 * Pairs a filter set with its result summary in a plain holder with getters and setters; it does
 * no validation, and either part may be null.
 */
package com.teldevo.shared.common.model.filters;

import com.teldevo.shared.common.model.Summary;

public class FiltersResult {

    private Filters filters;

    private Summary summary;

    public FiltersResult() {
    }

    public FiltersResult(Filters filters, Summary summary) {
        this.filters = filters;
        this.summary = summary;
    }

    public Filters getFilters() {
        return filters;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
