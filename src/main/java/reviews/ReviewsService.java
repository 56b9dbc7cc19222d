/*
 * RxJava contract that fetches Ratings for an id, either with a list of filter strings or as a
 * summary.
 */
package reviews;

import com.teldevo.reviews.model.Ratings;

import io.reactivex.Single;

import java.util.List;

public interface ReviewsService {
  Single<Ratings> fetchReviews(String id, List<String> filters);

  Single<Ratings> fetchReviewSummary(String id);
}
