/*
 * Plain value holder for one poll response: whether polling may repeat, a repeatIn count, a list
 * of offers and a summary, with value equality over all four fields.
 */
package com.teldevo.shared.common.model;

import com.teldevo.shared.common.model.offers.Offer;

import java.util.List;

public class PollResult
{
    private boolean repeatable;
    private int repeatIn;
    private List<Offer> offers;
    private Summary summary;

    /**
     * Leaves the fields at their defaults: false, 0, null offers and null summary; the class has
     * no setters.
     */
    public PollResult()
    {
    }

    public PollResult( boolean repeatable, int repeatIn, List<Offer> offers, Summary summary )
    {
        this.repeatable = repeatable;
        this.repeatIn = repeatIn;
        this.offers = offers;
        this.summary = summary;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }

        PollResult that = ( PollResult ) o;

        if ( repeatable != that.repeatable )
        {
            return false;
        }
        if ( repeatIn != that.repeatIn )
        {
            return false;
        }
        // Null-tolerant comparison: two null lists are equal, but one null and one non-null list
        // are not.
        if ( offers != null ? ! offers.equals( that.offers ) : that.offers != null )
        {
            return false;
        }
        return summary != null ? summary.equals( that.summary ) : that.summary == null;
    }

    public List<Offer> getOffers()
    {
        return offers;
    }

    public int getRepeatIn()
    {
        return repeatIn;
    }

    public Summary getSummary()
    {
        return summary;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields equals compares with multiplier 31. For repeatable true, repeatIn 5 and
        // null offers and summary, the result runs 1, then 36, then 1116, then 34596.
        int result = ( repeatable ? 1 : 0 );
        result = 31 * result + repeatIn;
        result = 31 * result + ( offers != null ? offers.hashCode() : 0 );
        result = 31 * result + ( summary != null ? summary.hashCode() : 0 );
        return result;
    }

    public boolean isRepeatable()
    {
        return repeatable;
    }
}
