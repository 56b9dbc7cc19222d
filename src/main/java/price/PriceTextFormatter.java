/*
 * Contract for turning values into display strings: amounts with a currency, counts with a
 * distance type and unit, offer durations, striked prices under a PriceMode and price ranges.
 */
package price;

import offers.price.OfferPriceAggregate;
import offers.price.OfferStrikedPriceAggregate;

import app.model.pricing.PriceMode;
import app.query.DistanceType;
import app.query.SearchDetailsOfferPrice;

public interface PriceTextFormatter {
   String formatAmount(double amount, String currency);

   String formatCount(int count, DistanceType distanceType, String unit);

   String formatDuration(SearchDetailsOfferPrice price);

   String formatPrice(OfferStrikedPriceAggregate aggregate, PriceMode mode);

   String formatRange(OfferPriceAggregate aggregate);
}
