/*
 * Gives customer support info now or as an RxJava Observable, and can clear it.
 */
package app.config2;

import com.teldevo.shared.common.model.CustomerSupportInfo;

import io.reactivex.Observable;

public interface SupportInfoRepository {
   CustomerSupportInfo getSupportInfo();

   Observable<CustomerSupportInfo> observeSupportInfo();

   void clear();
}
