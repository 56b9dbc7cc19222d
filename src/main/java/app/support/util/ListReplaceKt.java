/*
 * Returns a new list in which each element accepted by the predicate is replaced by newElement.
 * Other elements keep their place, and the input list is not modified.
 */
package app.support.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class ListReplaceKt {
   public static final <T> List<T> replaceMatching(List<? extends T> list, T newElement, Function1<? super T, Boolean> predicate) {
      return replaceMatchingImpl(list, newElement, predicate);
   }

   private static final List replaceMatchingImpl(List list, Object newElement, Function1 predicate) {
      Iterable iterable = (Iterable)list;
      // Sized to the list's size up front. The fallback of 10 applies only to iterables that are
      // not collections, and a List always is one.
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         // The predicate runs once per element, in order. For example, [a, b, a] with a matching
         // gives [n, b, n], and an empty input gives an empty list.
         Object mapped = (Boolean)predicate.invoke(item) ? newElement : item;
         destination.add(mapped);
      }

      return (List)destination;
   }
}
