/*
 * A decoder that is also a CompositeDecoder; it exposes its Json configuration and a JsonObject.
 */
package json;

import serial.encoding.CompositeDecoder;
import serial.encoding.Decoder;

public interface JsonConfigurable extends Decoder, CompositeDecoder {
	Json getConfig();

	JsonObject getFormat();
}
