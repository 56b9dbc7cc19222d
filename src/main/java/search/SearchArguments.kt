package search

import app.args.OfferDetailsNavigation

/**
 * The arguments of the search page: the shared search data id, the search session id, the search
 * params and their origin. SearchStateHolder hands them out and the search page puts them in its
 * fragment's bundle under this class's name; SearchViewModelFactory reads them as the same type.
 */
typealias SearchArguments = OfferDetailsNavigation.OfferDetailsArgs
