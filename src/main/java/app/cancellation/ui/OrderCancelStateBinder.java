/*
 * Static setters that assign a FeedRepository and a tracker directly to a
 * CancellationSentStepFragment's fields, overwriting any earlier value unchecked.
 */
package app.cancellation.ui;

import app.booking.orders.FeedRepository;

import app.tracking.Tracker;

public abstract class OrderCancelStateBinder {
  public static void injectOrdersFeed(CancellationSentStepFragment instance, FeedRepository ordersFeed) {
    instance.ordersFeed = ordersFeed;
  }

  public static void injectTracker(CancellationSentStepFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
