/*
 * Implements StubContract while declaring no members of its own.
 */
package test.stub;

final class ImplementorStub implements StubContract {
}
