/*
 * A contract for saving and reading back a flat string-to-string map.
 */
package com.teldevo.data.user;

import java.util.Map;

public interface FormsDataStore {

    void setData(Map<String, String> data);

    Map<String, String> getData();
}
