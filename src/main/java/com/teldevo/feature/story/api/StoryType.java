package com.teldevo.feature.story.api;

public enum StoryType {
   FEED,
   SINGLE,
   LOCATION;
   /**
    * Built once from values(), so it follows declaration order.
    */
   private static final sf.a_2 typeEntries = sf.b_2.a(values());
}
