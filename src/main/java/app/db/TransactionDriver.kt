package app.db

import database.Driver

/**
 * Base for classes that run their work in database transactions.
 */
public abstract class TransactionDriver(driver: Driver) :
  TransactionDriverBase(driver), DatabaseHost {
  /**
   * Runs [body] in a new transaction.
   *
   * @param noEnclosing Whether an already open transaction makes this call fail (``true``), or not (``false``).
   * @param body The work to run inside the transaction.
   */
  override fun transaction(noEnclosing: Boolean, body: Transaction.() -> Unit): Unit {
    val db = driver
    val accumulator = db.beginTransaction().value
    val currentTransaction = accumulator.enclosingTransaction()
    if (noEnclosing && currentTransaction != null) error("Already in a transaction")
    var thrown: Throwable? = null
    var result: Any? = null
    try {
      // Set before body runs.
      accumulator.setOwner(this)
      result = body(Transaction2(accumulator))
      // Reached only if body returns without throwing, so a throwing body leaves the transaction
      // not marked successful.
      accumulator.setSuccessful(true)
    } catch (throwable: Throwable) {
      thrown = throwable
    } finally {
      // Runs whether body returned or threw.
      accumulator.endTransaction()
    }

    // A throwable from body is not rethrown here; it goes to completeTransaction with the
    // enclosing transaction and result.
    completeTransaction(accumulator, currentTransaction, thrown, result)
  }
}
