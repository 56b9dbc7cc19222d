/*
 * Declares the sealed lookup API for serializers: contextual serializers are found by class and
 * type-argument serializers, polymorphic deserializers by base class and serialized name, and
 * polymorphic serializers by base class and value. Each lookup may return null.
 */
package serialization3

import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerializationStrategy
import kotlin.reflect.KClass

public sealed class SerializersModule {

    public abstract fun dumpTo(collector: SerializersModuleCollector)

    public abstract fun <T : Any> getContextual(
        kclass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    public abstract fun <Base : Any> getPolymorphic(
        baseClass: KClass<Base>,
        serializedClassName: String?
    ): DeserializationStrategy<Base>?

    public abstract fun <Base : Any> getPolymorphic(
        baseClass: KClass<Base>,
        value: Base
    ): SerializationStrategy<Base>?
}
