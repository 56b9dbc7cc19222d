package app.elmevia

import atomic.value
import com.teldevo.sdk.model.error.ModelError
import app.environment2.SessionEnvironmentProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.order.details.OrderDetailsApi
import weather.WeatherService

/**
 * Source for the order details and weather.
 * Emits initial data and updates to the event stream. See [factory].
 */
public class OrderDetailsLoader internal constructor(
    private val config: OrderDetailsConfig,
    private val orderDetailsApi: OrderDetailsApi,
    private val weatherApi: WeatherService,
    private val environmentHandle: SessionEnvironmentProvider,
) : DataSource {

    /**
     * No replay: events emitted while nothing collects are dropped, so late collectors should read
     * factory instead.
     */
    private val eventFlow = MutableSharedFlow<OrderDetailsEvent>()
    private val sharedFlow = eventFlow.asSharedFlow()
    /**
     * Stays Idle until getData completes successfully; a failed load leaves the previous value.
     */
    private val state = AtomicReference<OrderDetailsState>(OrderDetailsState.Idle)
    private val mutex = Mutex()

    /**
     * @return the current data. If loading the order details has been successful, the data will be available
     * during the whole lifetime of this flow. Otherwise it will return [OrderDetailsState.Idle]
     */
    public override val factory: OrderDetailsState
        get() = state.value

    /**
     * Fetches the order data from the remote. Once the order details have been loaded successfully, they will
     * available via the [sharedFlow].
     */
    public override suspend fun getData(): Unit = coroutineScope {
        // Serialises concurrent getData calls so state updates and emitted events stay in call
        // order.
        mutex.withLock {
            val session = environmentHandle.session
            // A failure here propagates out of getData; nothing is stored or emitted.
            val orderDetails = orderDetailsApi.fetchOrderDetails(
                config.uref,
                config.orderId,
                session
            )
            // Both weather requests run concurrently within this scope.
            val deferredWeatherMonthly = async {
                try {
                    weatherApi.fetchMonthly(orderDetails.locationId, session)
                        ?.months
                        ?.firstOrNull { it.month == orderDetails.checkIn.month }
                } catch (e: ModelError) {
                    // A ModelError only drops this part of the weather; the order details are
                    // still published.
                    Logger.logError(LogLevel.ERROR, e)
                    null
                }
            }
            val deferredWeatherMonthlyDaily = async {
                try {
                    weatherApi.fetchDaily(
                        orderDetails.locationId,
                        orderDetails.checkIn,
                        orderDetails.checkOut,
                        environmentHandle.session
                    )
                } catch (e: ModelError) {
                    Logger.logError(LogLevel.ERROR, e)
                    null
                }
            }
            val monthly = deferredWeatherMonthly.await()
            val daily = deferredWeatherMonthlyDaily.await()
            // Weather is optional: either part alone still yields an ElmeVia.
            val orderDetailsState = OrderDetailsState.Data(
                orderDetails,
                if (daily == null && monthly == null) {
                    null
                } else {
                    ElmeVia(
                        daily,
                        monthly
                    )
                }
            )
            // Stored before emitting so collectors reading factory see the new state.
            state.value = orderDetailsState
            eventFlow.emit(OrderDetailsChangedEvent(orderDetailsState))
        }
    }
}
