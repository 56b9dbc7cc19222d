package offerprice;

import app.di.orders.SearchDataViewModel;

/**
 * Gives access to the view model used for price calculation.
 */
public interface PriceInfoHolder {
   SearchDataViewModel getPriceCalculator();
}
