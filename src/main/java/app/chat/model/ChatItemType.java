/*
 * Wraps an integer code as a chat item type. Static factories build instances for fixed codes.
 * Predicates test the code, either raw (isCodeN) or by a named role that delegates to a raw check.
 * Equality and hashing use the code alone, so two separately built types with the same code are
 * equal, and callers must compare with equals rather than ==.
 */
package app.chat.model;

/**
 * Type of a {@link ChatItem}, identified by its code.
 */
public final class ChatItemType {
    /**
     * Any int can be stored here. Code 4 is matched only inline in isSupported, and code 7 is
     * matched by no predicate, although both have factories.
     */
    public final int code;

    /**
     * No range check is done, so negative or unlisted codes become valid instances that fail every
     * role predicate.
     */
    public ChatItemType(int code) {
        this.code = code;
    }

    public boolean isCode0() {
        return code == 0;
    }

    public boolean isCode1() {
        return code == 1;
    }

    public boolean isCode3() {
        return code == 3;
    }

    public boolean isCode5() {
        return code == 5;
    }

    public boolean isCode6() {
        return code == 6;
    }

    public boolean isCode8() {
        return code == 8;
    }

    public boolean isCode10() {
        return code == 10;
    }

    public boolean isCode11() {
        return code == 11;
    }

    public boolean isCode12() {
        return code == 12;
    }

    public boolean isCode13() {
        return code == 13;
    }

    public boolean isCode14() {
        return code == 14;
    }

    public boolean isCode15() {
        return code == 15;
    }

    public boolean isCode17() {
        return code == 17;
    }

    /**
     * Every factory call allocates a new instance and none are cached, so two calls give distinct
     * objects that are still equal.
     */
    public static ChatItemType ofCode0() {
        return new ChatItemType(0);
    }

    public static ChatItemType ofCode1() {
        return new ChatItemType(1);
    }

    public static ChatItemType ofCode3() {
        return new ChatItemType(3);
    }

    public static ChatItemType ofCode4() {
        return new ChatItemType(4);
    }

    public static ChatItemType ofCode5() {
        return new ChatItemType(5);
    }

    public static ChatItemType ofCode6() {
        return new ChatItemType(6);
    }

    public static ChatItemType ofCode7() {
        return new ChatItemType(7);
    }

    public static ChatItemType ofCode8() {
        return new ChatItemType(8);
    }

    public static ChatItemType ofCode10() {
        return new ChatItemType(10);
    }

    public static ChatItemType ofCode11() {
        return new ChatItemType(11);
    }

    public static ChatItemType ofCode12() {
        return new ChatItemType(12);
    }

    public static ChatItemType ofCode13() {
        return new ChatItemType(13);
    }

    public static ChatItemType ofCode14() {
        return new ChatItemType(14);
    }

    public static ChatItemType ofCode15() {
        return new ChatItemType(15);
    }

    public static ChatItemType ofCode17() {
        return new ChatItemType(17);
    }

    /**
     * True for codes 1 and 15, the two codes that isOffer and, through it, isCardType accept.
     */
    public boolean isCode1OrCode15() {
        return isCode15() || isCode1();
    }

    // The named types, by the items that carry them: StoryElementItem 10, OrderCacheKey 12,
    // CacheKey (the loader row) 8, alternative-search offers 1 (alternative map markers) and
    // search offers 15 (with 1 the offers of the map); the other names take the remaining codes.
    public static ChatItemType empty() {
        return ofCode0();
    }

    public static ChatItemType alternativeSearchOffer() {
        return ofCode1();
    }

    public static ChatItemType emptySearch() {
        return ofCode3();
    }

    public static ChatItemType notFound() {
        return ofCode4();
    }

    public static ChatItemType topLocation() {
        return ofCode5();
    }

    public static ChatItemType details() {
        return ofCode6();
    }

    public static ChatItemType legalInfo() {
        return ofCode7();
    }

    public static ChatItemType loader() {
        return ofCode8();
    }

    public static ChatItemType storyElement() {
        return ofCode10();
    }

    public static ChatItemType inlineFilters() {
        return ofCode11();
    }

    public static ChatItemType order() {
        return ofCode12();
    }

    public static ChatItemType alternativeSearch() {
        return ofCode13();
    }

    public static ChatItemType popularLocation() {
        return ofCode14();
    }

    public static ChatItemType searchOffer() {
        return ofCode15();
    }

    public static ChatItemType rate() {
        return ofCode17();
    }

    public boolean isAlternative() {
        return isCode1();
    }

    public boolean isAllEmpty() {
        return isCode3();
    }

    public boolean isTopLocation() {
        return isCode5();
    }

    public boolean isDetails() {
        return isCode6();
    }

    /**
     * A type the details list shows: an offer's details, the loader row or the not-found row.
     */
    public boolean isSupported() {
        // Accepts codes 6, 8 and 4, comparing 4 inline. For example, a searchOffer (15) is not
        // supported here.
        return isDetails() || isLoader() || code == 4;
    }

    /**
     * A details row wraps an offer (DetailsItem.getOfferItem()).
     */
    public boolean isOfferDetails() {
        return isCode6();
    }

    public boolean isLoader() {
        return isCode8();
    }

    public boolean isStoryElement() {
        return isCode10();
    }

    public boolean isInlineFilters() {
        return isCode11();
    }

    public boolean isOrder() {
        return isCode12();
    }

    public boolean isAlternativeSearch() {
        return isCode13();
    }

    public boolean isLocation() {
        return isCode14();
    }

    public boolean isPrimary() {
        return isCode15();
    }

    /**
     * Both isCsatCard and isRateApp test code 17, so for any instance they are always both true or
     * both false.
     */
    public boolean isCsatCard() {
        return isCode17();
    }

    public boolean isRateApp() {
        return isCode17();
    }

    /**
     * Search offers and alternative-search offers, both OfferItem.
     */
    public boolean isOffer() {
        return isCode1OrCode15();
    }

    /**
     * The types FeedItemImpression tracks.
     */
    public boolean isTrackable() {
        // Accepts codes 1, 15, 12, 11, 17, 5 and 10. Details (6), loader (8), location (14) and
        // emptySearch (3) are not tracked.
        return isOffer() || isOrder() || isInlineFilters() || isRateApp() || isTopLocation() || isStoryElement();
    }

    /**
     * Grid cells of one span: offer cards, top-location tiles and compact booking rows.
     */
    public boolean isCardType() {
        // Card, tile and compact each reuse one role: card is codes 1 and 15, tile is 5 and
        // compact is 12, so the three sets never overlap.
        return isOffer();
    }

    public boolean isTileType() {
        return isTopLocation();
    }

    public boolean isCompactType() {
        return isOrder();
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, consistent with equals comparing only code.
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact-class check rejects null and objects of other classes, so a type never equals
        // an Integer holding the same code.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ChatItemType typeFlag = (ChatItemType) obj;
        return code == typeFlag.code;
    }
}
