package reviews;

import io.reactivex.Single;

import java.util.List;

/**
 * Both calls return raw Singles, so callers must cast the emitted value.
 */
public interface ReviewsService {
  Single fetchReviews(String id, List filters);

  Single fetchReviewSummary(String id);
}
