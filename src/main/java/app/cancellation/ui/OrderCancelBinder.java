/*
 * Static setters that write a date formatter, an order service and a tracker straight into a
 * CancellationReviewStepFragment's fields. Nothing is checked for null, and a repeated call
 * overwrites the field.
 */
package app.cancellation.ui;

import app.config2.OrderService;

import app.format.DateFormatters;

import app.tracking.Tracker;

public abstract class OrderCancelBinder {
  public static void injectAppDateFormatters(CancellationReviewStepFragment instance, DateFormatters appDateFormatters) {
    instance.appDateFormatters = appDateFormatters;
  }

  public static void injectBookingWebService(CancellationReviewStepFragment instance, OrderService bookingWebService) {
    instance.bookingWebService = bookingWebService;
  }

  public static void injectTracker(CancellationReviewStepFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
