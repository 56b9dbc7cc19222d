/*
 * Helpers over wish-list data. They pick first ids, match ids against loaded lists, collect
 * labels, build a label that is not already in use, and turn stored offer ids into Offer objects.
 */
package app.ui.common;

import com.teldevo.data.user.WishListRepository;
import com.teldevo.shared.common.model.WishListResult;
import com.teldevo.shared.common.model.offers.Offer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class WishListUtils {
    /**
     * Returns null when there are no saved wish list ids.
     */
    public static String getFirstSavedWishListId(WishListRepository wishListsData) {
        if (!wishListsData.getSavedWishlistIds().isEmpty()) {
            return (String) wishListsData.getSavedWishlistIds().get(0);
        }
        return null;
    }

    /**
     * Returns a new list with at most one id, which is empty when wishLists is empty.
     */
    public static List<String> getFirstWishListId(List<WishListResult> wishLists) {
        ArrayList arrayList = new ArrayList();
        if (!wishLists.isEmpty()) {
            arrayList.add(wishLists.get(0).getWishListId());
        }
        return arrayList;
    }

    /**
     * Call with i = 0. Example with labels ["Trip", "Trip (1)"] and "Trip": it matches and becomes
     * "Trip (1)" at i = 1. That matches again, so its " (1)" ending is replaced to give "Trip (2)"
     * at i = 2, which is returned because no label equals it.
     */
    public static String uniqueLabel(List<String> labels, String newLabel, int i) {
        for (String str : labels) {
            if (str.equals(newLabel)) {
                if (i == 0) {
                    return uniqueLabel(labels, newLabel + " (" + (i + 1) + ")", i + 1);
                }
                // bump the trailing counter rather than the first matching digits in the label
                String suffix = " (" + i + ")";
                if (newLabel.endsWith(suffix)) {
                    return uniqueLabel(labels, newLabel.substring(0, newLabel.length() - suffix.length()) + " (" + (i + 1) + ")", i + 1);
                }
                // Only reached when i is above 0 and the label lacks the " (i)" ending; the first
                // occurrence of i's digits is replaced by i + 1.
                return uniqueLabel(labels, newLabel.replaceFirst(i + "", (i + 1) + ""), i + 1);
            }
        }
        return newLabel;
    }

    /**
     * Labels follow the map's insertion order, not the order of selections.
     */
    public static String[] labelsOf(LinkedHashMap<String, WishListResult> wishLists, List<String> selections) {
        ArrayList arrayList = new ArrayList();
        for (WishListResult wishListResult : wishLists.values()) {
            if (selections.contains(wishListResult.getWishListId())) {
                arrayList.add(wishListResult.getLabel());
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Returns a new set holding only those given ids that belong to one of the loaded wish lists.
     */
    public static Set<String> filterByWishLists(Set<String> wishListIds, List<WishListResult> wishLists) {
        HashSet hashSet = new HashSet();
        List<String> listWishListIds = wishListIds(wishLists);
        for (String str : wishListIds) {
            if (listWishListIds.contains(str)) {
                hashSet.add(str);
            }
        }
        return hashSet;
    }

    public static List<String> wishListIds(List<WishListResult> wishLists) {
        ArrayList arrayList = new ArrayList();
        Iterator<WishListResult> it = wishLists.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getWishListId());
        }
        return arrayList;
    }

    /**
     * Changes each passed result in place, replacing its offers with Offer objects built from its
     * offer ids in the same order.
     */
    public static void attachOfferIds(List<WishListResult> wishLists) {
        Iterator<WishListResult> it = wishLists.iterator();
        while (it.hasNext()) {
            WishListResult wishListResult = it.next();
            ArrayList arrayList = new ArrayList();
            Iterator<String> it2 = wishListResult.getOfferIds().iterator();
            while (it2.hasNext()) {
                arrayList.add(new Offer(it2.next()));
            }
            wishListResult.setOffers(arrayList);
        }
    }
}
