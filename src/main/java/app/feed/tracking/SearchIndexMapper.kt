package app.feed.tracking

import com.teldevo.shared.common.model.LoaderVisitorIndex
import com.teldevo.shared.common.model.feed.SearchFeedIndex

/**
 * Carries sectionId and offerId over unchanged into a LoaderVisitorIndex.
 */
fun SearchFeedIndex.toLoaderVisitorIndex(): LoaderVisitorIndex =
    LoaderVisitorIndex(
        sectionId = sectionId,
        offerId   = offerId
    )
