/*
 * Declares creating a serializer object from a d_2 type and its type-argument serializers.
 */
package serialization2;

import java.util.List;

public interface SerializerFactory {

    Object createSerializer(kotlin.reflect.d_2 type, List typeArgumentsSerializers);
}
