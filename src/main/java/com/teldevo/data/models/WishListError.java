/*
 * Holds a list of title messages, exposed through one getter.
 */
package com.teldevo.data.models;

import java.util.List;

public class WishListError {
    private List<String> title;

    public List<String> getTitle() {
        return title;
    }
}
