package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name a field or enum constant is sent under in analytics payloads; alternate lists the
 * other names it may arrive under. Kept at runtime so the names can be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AnalyticsSerialName {
    String value();

    String[] alternate() default {};
}
