/*
 * Cache of search shared data, built on demand by a SearchDataFactory.
 */
package app.search6

class SearchDataCache(
    searchDataFactory: SearchDataFactory,
) : SharedDataCache(searchDataFactory)
