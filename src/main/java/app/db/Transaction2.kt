package app.db

/**
 * The [Transaction] handed to a transaction body, wrapping the open transaction.
 */
internal class Transaction2(private val transaction: DatabaseHost.ActiveTransaction) :
  Transaction
