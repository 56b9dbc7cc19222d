/*
 * Annotation kept at run time that carries one double, so reflection can read it.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Ratio {
    double value();
}
