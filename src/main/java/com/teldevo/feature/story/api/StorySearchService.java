/*
 * Search contract whose search call takes a Kotlin Continuation, with default parameters taken
 * from the shared StoryRequestHeaders instance.
 */
package com.teldevo.feature.story.api;

import com.teldevo.shared.common.search.SearchParams;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public interface StorySearchService {
   Object search(SearchParams params, Continuation continuation);

   default Map<String, String> getDefaultParams() {
      return SearchFilters.toFilterMap(this);
   }

   abstract class SearchFilters {
      public static Map toFilterMap(StorySearchService service) {
         // toMap takes a snapshot of the current headers in a new map.
         return MapsKt.toMap(StoryRequestHeaders.Companion.getInstance().getHeaders());
      }
   }
}
