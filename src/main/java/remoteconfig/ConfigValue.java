/*
 * One config value readable as string, long, double or boolean, plus an int source.
 */
package remoteconfig;

public interface ConfigValue {

    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    int getSource();
}
