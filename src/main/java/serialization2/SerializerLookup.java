/*
 * Declares looking up a b_2 serializer for a given d_2 type.
 */
package serialization2;

import Wf.b_2;

public interface SerializerLookup {

    b_2 serializerFor(kotlin.reflect.d_2 type);
}
