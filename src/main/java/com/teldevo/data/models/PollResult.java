/*
 * Plain, non-Parcelable result of a poll holding offers, a summary, a repeatable flag and a
 * repeatIn count, filled through the all-fields constructor or left at false, 0 and null by the
 * empty one. equals and hashCode cover all four fields and handle null lists and summaries
 * explicitly.
 */
package com.teldevo.data.models;

import java.util.List;

public class PollResult {
    private boolean repeatable;
    private int repeatIn;
    private List<Offer> offers;
    private Summary summary;

    public PollResult() {
    }

    public PollResult(boolean repeatable, int repeatIn, List<Offer> offers, Summary summary) {
        this.repeatable = repeatable;
        this.repeatIn = repeatIn;
        this.offers = offers;
        this.summary = summary;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public int getRepeatIn() {
        return repeatIn;
    }

    public Summary getSummary() {
        return summary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison, unlike instanceof, makes an instance of any subclass unequal to
        // a plain PollResult.
        if (o == null || getClass() != o.getClass()) return false;

        PollResult result = (PollResult) o;

        if (repeatable != result.repeatable) return false;
        if (repeatIn != result.repeatIn) return false;
        if (offers != null ? !offers.equals(result.offers) : result.offers != null) return false;
        return summary != null ? summary.equals(result.summary) : result.summary == null;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold; for example repeatable true, repeatIn 5 and both references null
        // gives ((1*31+5)*31+0)*31+0 = 34596.
        int result = (repeatable ? 1 : 0);
        result = 31 * result + repeatIn;
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }

    public boolean isRepeatable() {
        return repeatable;
    }
}
