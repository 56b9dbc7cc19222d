package app.models.wishlist;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stay lengths of one offer and start date that were found unavailable, each with the time it was marked
 * (UnavailableOfferCacheImpl keeps one entry per offer and date).
 */
public class UnavailableEntry {

    private final String offerId;
    private final Date startDate;
    private final Map<Integer, Long> markedTimes = new LinkedHashMap<>();

    public UnavailableEntry(String offerId, Date startDate, int nights) {
        this.offerId = offerId;
        this.startDate = startDate;
        addDuration(nights);
    }

    public String getOfferId() {
        return offerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * When the stay length was marked, or null when it is not marked.
     */
    public Long getMarkedTime(int nights) {
        return markedTimes.get(nights);
    }

    /**
     * Marks the stay length now; marking it again renews the time.
     */
    public void addDuration(int nights) {
        markedTimes.put(nights, System.currentTimeMillis());
    }

    public void removeDuration(int nights) {
        markedTimes.remove(nights);
    }

    /**
     * A copy, so callers may remove durations while they walk it.
     */
    public List<Integer> getDurations() {
        return new ArrayList<>(markedTimes.keySet());
    }
}
