/*
 * Static setters that write an order service and a tracker straight into a
 * CancellationReasonStepFragment's fields, with no null checks; a later call overwrites.
 */
package app.cancellation.ui;

import app.config2.OrderService;

import app.tracking.Tracker;

public abstract class OrderCancelInjector {
  public static void injectBookingWebService(CancellationReasonStepFragment instance, OrderService bookingWebService) {
    instance.bookingWebService = bookingWebService;
  }

  public static void injectTracker(CancellationReasonStepFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
