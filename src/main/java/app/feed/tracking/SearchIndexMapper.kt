package app.feed.tracking

import com.teldevo.shared.common.model.LoaderVisitorIndex
import com.teldevo.shared.common.model.feed.SearchFeedIndex

/**
 * Carries sectionId (the id of the loader that filled the section) and offerId over unchanged into
 * a LoaderVisitorIndex.
 */
fun SearchFeedIndex.toLoaderVisitorIndex(): LoaderVisitorIndex =
    LoaderVisitorIndex(
        loaderId = sectionId,
        offerId   = offerId
    )
