/*
 * Source of one int, read on demand through getValue.
 */
package remoteconfig;

public interface ConfigIntSupplier {

    int getValue();
}
