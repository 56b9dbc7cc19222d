package app.config2

import app.network.ApiService
import com.teldevo.shared.common.model.CustomerSupportInfo
import io.reactivex.Observable

/**
 * The support contacts from the backend, loaded on first use and kept in memory. clear drops them,
 * so the next observer loads them again.
 */
class CustomerSupportInfoRepository(
    private val apiService: ApiService,
) : SupportInfoRepository {

    @Volatile
    private var supportInfo: CustomerSupportInfo? = null

    /** Null until a load has succeeded. */
    override fun getSupportInfo(): CustomerSupportInfo? = supportInfo

    override fun observeSupportInfo(): Observable<CustomerSupportInfo> = Observable.defer {
        supportInfo?.let { Observable.just(it) }
            ?: apiService.getCustomerSupportInfo()
                .doOnSuccess { supportInfo = it }
                .toObservable()
    }

    override fun clear() {
        supportInfo = null
    }
}
