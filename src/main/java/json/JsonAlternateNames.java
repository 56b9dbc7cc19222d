/*
 * An annotation kept at runtime that carries a list of extra names readable through reflection.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAlternateNames {
	String[] names();
}
