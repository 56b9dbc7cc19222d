/*
 * Keeps an ordered list of chat items and finds entries by position, numeric id or offer id,
 * resolving an OfferItem or a DetailsItem to its offer. Misses return null or -1 instead of
 * throwing.
 */
package app.ui.common;

import app.chat.model.ChatItem;
import app.feed.model.DetailsItem;

import com.teldevo.shared.common.model.feed.OfferItem;

import java.util.ArrayList;
import java.util.List;

public class OfferList {

    private final List<ChatItem> items = new ArrayList<>();

    public void clearItems() {
        items.clear();
    }

    /**
     * Out-of-range indexes, negatives included, give null instead of an exception.
     */
    public ChatItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemCount() {
        return items.size();
    }

    public int indexOfId(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * offerId must not be null, since equals is called on it; items that are neither offers nor
     * details give a null id and never match.
     */
    public int indexOfOfferId(String offerId) {
        for (int i = 0; i < items.size(); i++) {
            String currentOfferId = items.get(i) instanceof OfferItem ? ((OfferItem) items.get(i)).getOfferId() :
                    items.get(i) instanceof DetailsItem ? ((DetailsItem) items.get(i)).getOfferId() : null;

            if (offerId.equals(currentOfferId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the backing list itself, so changes made through it change this object.
     */
    public List<ChatItem> getItems() {
        return items;
    }

    /**
     * Offers are cast directly and details give their nested offer; any other type, a null item or
     * a bad index gives null.
     */
    public OfferItem getOfferItem(int index) {
        if (index >= 0 && index < items.size()) {
            ChatItem item = items.get(index);
            if (item != null && item.getType().isOffer()) {
                return (OfferItem) item;
            } else if (item != null && item.getType().isOfferDetails()) {
                return ((DetailsItem) item).getOfferItem();
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Copies the given elements into the existing list, so later changes to the caller's list are
     * not seen here.
     */
    public void setItems(List<ChatItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }
}
