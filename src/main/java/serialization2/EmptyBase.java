/*
 * Abstract class with no members and no behaviour of its own.
 */
package serialization2;

public abstract class EmptyBase {

}
