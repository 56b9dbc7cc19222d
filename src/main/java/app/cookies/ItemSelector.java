/*
 * Declares one method that selects a raw list of items from an EnvironmentHttpCookieFactoryInput.
 */
package app.cookies;

import java.util.List;

public interface ItemSelector {

	List select(EnvironmentHttpCookieFactoryInput params);
}
