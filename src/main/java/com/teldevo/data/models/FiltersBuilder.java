/*
 * Collects filter parts through chained setters, each of which stores its argument and returns the
 * same builder. create hands the whole builder to the Filters constructor. Any part never set
 * stays null, and a later call to the same setter replaces the earlier value.
 */
package com.teldevo.data.models;

import android.os.Parcel;

import com.teldevo.data.models.filters.GeoBounds;
import com.teldevo.data.models.filters.OptionFilter;

public class FiltersBuilder {

    /**
     * These fields have package access, so Filters, in the same package, can read them directly.
     */
    Parcel in;
    Filters.Location location;
    Calendar calendar;
    Integer mapZoom;
    GeoBounds bounds;
    PriceFilter price;
    Filters.Distance distance;
    Filters.LiveSearch liveSearch;
    OptionFilter persons;
    OptionFilter bedrooms;
    ValueFilter properties;
    ValueFilter type;

    public FiltersBuilder bedrooms(OptionFilter bedrooms) {
        this.bedrooms = bedrooms;
        return this;
    }

    public FiltersBuilder bounds(GeoBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public FiltersBuilder calendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    /**
     * Each call passes this builder as it stands to a new Filters; the builder is not reset
     * afterwards.
     */
    public Filters create() {
        return new Filters(this);
    }

    public FiltersBuilder distance(Filters.Distance distance) {
        this.distance = distance;
        return this;
    }

    public FiltersBuilder liveSearch(Filters.LiveSearch liveSearch) {
        this.liveSearch = liveSearch;
        return this;
    }

    public FiltersBuilder location(Filters.Location location) {
        this.location = location;
        return this;
    }

    public FiltersBuilder mapZoom(Integer mapZoom) {
        this.mapZoom = mapZoom;
        return this;
    }

    public FiltersBuilder persons(OptionFilter persons) {
        this.persons = persons;
        return this;
    }

    public FiltersBuilder price(PriceFilter price) {
        this.price = price;
        return this;
    }

    public FiltersBuilder properties(ValueFilter properties) {
        this.properties = properties;
        return this;
    }

    public FiltersBuilder type(ValueFilter type) {
        this.type = type;
        return this;
    }
}
