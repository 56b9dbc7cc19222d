/*
 * Lists the four platform kinds that PlatformInfo compares typeOf results against.
 */
package runtime;

public enum PlatformType {
    Jvm, Native, Browser, Node
}
