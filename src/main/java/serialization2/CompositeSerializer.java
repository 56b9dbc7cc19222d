/*
 * Serializer contract extending b_2 that exposes child and type-parameter serializers; the default
 * child list is a shared empty array.
 */
package serialization2;

import Wf.b_2;

public interface CompositeSerializer extends b_2 {

    b_2[] childSerializers();

    b_2[] typeParametersSerializers();

    public static abstract class DefaultImpls {

        public static b_2[] childSerializers2(CompositeSerializer $this) {
            return EmptyArrays.EMPTY;
        }
    }
}
