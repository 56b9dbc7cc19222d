/*
 * Wraps one b_2 serializer in a final public field set at construction.
 */
package serialization2;

import Wf.b_2;

final class SerializerHolder {
    public final b_2 serializer;

    public SerializerHolder(b_2 serializer) {
        this.serializer = serializer;
    }
}
