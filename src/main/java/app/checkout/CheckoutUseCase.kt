/*
 * Applies a CheckoutChange to a Checkout. Its command runs against the checkout plus both
 * repositories, the result is stored in lastResult and emitted on resultFlow when these exist, and
 * any chained change then runs on that result, returning the last checkout.
 */
package app.checkout

import kotlinx.coroutines.flow.MutableSharedFlow
import app.checkout.form.FormValueStore
import app.util.atomic.setValue
import java.util.concurrent.atomic.AtomicReference

public class CheckoutUseCase(
  private val offerService: OfferSalesRepository,
  private val formRepository: FormValueStore,
  private val resultFlow: MutableSharedFlow<CheckoutLoaded>? = null,
  private val lastResult: AtomicReference<Checkout>? = null
) {
  public suspend fun execute(change: CheckoutChange, context: Checkout): Checkout {
    val input = CheckoutFacadeCommandInput(context, offerService, formRepository)
    val newContext = change.command.execute(input)
    // Every link of a chain stores and emits, so observers also see intermediate checkouts.
    lastResult?.setValue(newContext)
    resultFlow?.emit(CheckoutLoaded(newContext))
    // Follow the chained change with the updated checkout as its context.
    return if (change.nextChange == null) {
      newContext
    } else {
      execute(change.nextChange, newContext)
    }
  }
}
