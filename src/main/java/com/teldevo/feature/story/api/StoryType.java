/*
 * Enumerates the three story kinds, with a Kotlin EnumEntries list of them in declaration order.
 */
package com.teldevo.feature.story.api;

public enum StoryType {
   FEED,
   SINGLE,
   LOCATION;
   private static final kotlin.enums.EnumEntries typeEntries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
