package app.checkout

/**
 * One step of a checkout change: gets the current checkout with the services it may use and
 * returns the checkout that results from it.
 */
public interface CheckoutCommand {
    suspend fun execute(input: CheckoutFacadeCommandInput): Checkout
}
