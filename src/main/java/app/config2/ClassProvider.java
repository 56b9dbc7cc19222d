package app.config2;

public interface ClassProvider {
   /**
    * The return type comes from kotlin.reflect, and callers need no knowledge of the implementing
    * class.
    */
   kotlin.reflect.KClass<?> getKClass();
}
