/*
 * Compose content callback that captures the reviews screen state, eight UI callbacks and a flags
 * value. On each invoke it passes them, together with the composer and change flags it receives,
 * to ReviewsScreenKt.showScreen. All captured fields are public final and are set once in the
 * constructor, so every invocation renders with the same state and callbacks.
 */
package reviews;

import androidx.compose.runtime.Composer;

import com.teldevo.reviews.ReviewsScreenKt;

public final class ReviewsContentLambda implements kotlin.jvm.functions.Function2 {
  public final ReviewsScreenState state;
  public final kotlin.jvm.functions.Function0 onBackClick;
  public final kotlin.jvm.functions.Function0 onHelpClick;
  public final kotlin.jvm.functions.Function1 onReviewVisible;
  public final kotlin.jvm.functions.Function2 onReviewAction;
  public final kotlin.jvm.functions.Function1 onSortChange;
  public final kotlin.jvm.functions.Function0 onTranslateClick;
  public final kotlin.jvm.functions.Function0 onRetry;
  public final kotlin.jvm.functions.Function0 onRefresh;
  /**
   * Passed through unchanged as showScreen's flags argument; it is separate from the per-call
   * $changed value supplied to invoke.
   */
  public final int flags;

  public ReviewsContentLambda(ReviewsScreenState state, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onHelpClick,
      kotlin.jvm.functions.Function1 onReviewVisible, kotlin.jvm.functions.Function2 onReviewAction, kotlin.jvm.functions.Function1 onSortChange,
      kotlin.jvm.functions.Function0 onTranslateClick, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onRefresh,
      int flags) {
    this.state = state;
    this.onBackClick = onBackClick;
    this.onHelpClick = onHelpClick;
    this.onReviewVisible = onReviewVisible;
    this.onReviewAction = onReviewAction;
    this.onSortChange = onSortChange;
    this.onTranslateClick = onTranslateClick;
    this.onRetry = onRetry;
    this.onRefresh = onRefresh;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object $changed) {
    return ReviewsScreenKt
          .showScreen(state, onBackClick, onHelpClick, onReviewVisible, onReviewAction, onSortChange, onTranslateClick, onRetry, onRefresh, flags, (Composer)composer, (Integer)$changed);
  }
}
