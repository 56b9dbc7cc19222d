/*
 * Static setter that assigns a ReviewsUiMapper to a ReviewsFragment's reviewsScreenStateMapper
 * field, with no checks.
 */
package reviews;

import com.teldevo.reviews.ReviewsFragment;
import com.teldevo.reviews.ReviewsUiMapper;

public abstract class ReviewsFragmentMembersInjector {
    public static void injectReviewsScreenStateMapper(ReviewsFragment fragment, ReviewsUiMapper mapper) {
        fragment.reviewsScreenStateMapper = mapper;
    }
}
