/*
 * Pairs a setter taking OffersListData with a getter returning a raw RxJava Observable.
 */
package app.config2;

import io.reactivex.Observable;

public interface ResultHolder {
   Observable getResult();

   void setResult(OffersListData result);
}
