package kotlin.jvmmapping

import java.lang.Boolean as BoxedBoolean
import java.lang.Byte as BoxedByte
import java.lang.Character as BoxedCharacter
import java.lang.Double as BoxedDouble
import java.lang.Float as BoxedFloat
import java.lang.Integer as BoxedInteger
import java.lang.Long as BoxedLong
import java.lang.Short as BoxedShort
import java.lang.Void as BoxedVoid
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Returns the Java [Class] behind this Kotlin class.
 */
public val <T : Any> KClass<T>.java: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Returns the Java [Class] behind this Kotlin class.
 *
 * If it is a primitive type, the corresponding boxed type is returned.
 */
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // Assumes every KClass here is a ClassBasedDeclarationContainer; any other implementation
        // makes this cast throw.
        val thisJClass = (this as ClassBasedDeclarationContainer).jClass
        // Non-primitive classes, boxed wrappers included, come back unchanged.
        if (!thisJClass.isPrimitive) return thisJClass as Class<T>
        // A primitive Class is named by its keyword, for example int.class has the name "int", so
        // the name selects the wrapper; "void" maps to Void.
        return when (thisJClass.name) {
            "double" -> BoxedDouble::class.java
            "int" -> BoxedInteger::class.java
            "byte" -> BoxedByte::class.java
            "char" -> BoxedCharacter::class.java
            "long" -> BoxedLong::class.java
            "void" -> BoxedVoid::class.java
            "boolean" -> BoxedBoolean::class.java
            "float" -> BoxedFloat::class.java
            "short" -> BoxedShort::class.java
            else -> thisJClass
        } as Class<T>
    }

/**
 * Returns a Kotlin class instance corresponding to the given [Class] instance.
 */
public val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
