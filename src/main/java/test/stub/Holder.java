/*
 * Holds an int value, zero until assigned; the constructor ignores its argument.
 */
package test.stub;

final class Holder {
    int value;

    Holder(ImplementorStub implementorStub) {
    }
}
