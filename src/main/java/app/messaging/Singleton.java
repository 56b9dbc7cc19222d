/*
 * Enum with a single constant, INSTANCE, and no other members.
 */
package app.messaging;

public enum Singleton
{
    INSTANCE;
}
