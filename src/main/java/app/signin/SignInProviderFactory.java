/*
 * Creates a new DefaultSignInProvider on every createProvider call.
 */
package app.signin;

public class SignInProviderFactory {

	SignInProvider createProvider() {
		return new DefaultSignInProvider();
	}

}
