/*
 * Contract for resolving a CurrencyConfig from a currency code within a given Environment.
 */
package app.currency;

import app.environment2.Environment;
import formatting.CurrencyConfig;

public interface PaymentIconLoader {
	CurrencyConfig load(Environment environment, String currencyCode);
}
