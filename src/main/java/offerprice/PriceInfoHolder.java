package offerprice;

import app.di.orders.SearchDataViewModel;

/**
 * Gives access to the main activity's SearchDataViewModel.
 */
public interface PriceInfoHolder {
   SearchDataViewModel getSearchDataViewModel();
}
