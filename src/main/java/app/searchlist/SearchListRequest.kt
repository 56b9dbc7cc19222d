/*
 * Request naming the search list to load by its id.
 */
package app.searchlist

class SearchListRequest(val searchListId: String) : RequestBase() {

}
