/*
 * Plain holder that pairs a Filters object with a Summary. It is filled either through the
 * two-argument constructor or through the no-argument constructor followed by the setters, and
 * both fields stay null until set.
 */
package com.teldevo.data.models;

/**
 * Filter Result.
 */

public class FiltersResult {

    private Filters filters;
    private Summary summary;

    public FiltersResult() {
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

    public FiltersResult(Filters filters, Summary summary) {
        this.filters = filters;
        this.summary = summary;
    }
}
