package com.teldevo.feature.story.api;

import com.teldevo.shared.common.search.SearchParams;

import java.util.Map;

import kotlin.collections.Q_2;
import kotlin.coroutines.Continuation;

public interface StorySearchService {
   Object search(SearchParams params, Continuation continuation);

   abstract class SearchFilters {
      public static Map toFilterMap(StorySearchService service) {
         // The map is built from the headers of the shared StoryRequestHeaders instance, so every
         // service gets the same headers.
         return Q_2.x(StoryRequestHeaders.Companion.getInstance().getHeaders());
      }
   }
}
