/*
 * An encoder that is also a CompositeEncoder and exposes its Json configuration.
 */
package json;

import serial.encoding.CompositeEncoder;
import serial.encoding.Encoder;

public interface JsonConfigProvider extends Encoder, CompositeEncoder {
	Json getConfig();
}
