package test.stub;

/**
 * The contract ImplementorStub implements; it declares nothing, so the stub has nothing to supply.
 */
interface StubContract {
}
