/*
 * Groups one query object per table behind a single transactional database handle. Its companion
 * exposes the schema and a factory, so callers can create the tables and open the database from
 * the same SqlDriver.
 */
package app.database.queries

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.newAppDatabase
import app.database.schema

public interface AppDatabase : Transacter {
  public val csatQueries: CsatQueries

  public val supportConversationQueries: SupportConversationQueries

  public val consentItemQueries: ConsentItemQueries

  public val checkoutFormQueries: CheckoutFormQueries

  public val conversationQueries: ConversationQueries

  public val cacheQueries: CacheQueries

  public val externalVoucherQueries: ExternalVoucherQueries

  public val conversationListQueries: ConversationListQueries

  public val conversationMessageQueries: ConversationMessageQueries

  public val conversationMessageOfferQueries: ConversationMessageOfferQueries

  public val conversationMessageSearchParameterQueries: MessageSearchParameterQueries

  public val supportConversationMessageQueries: SupportConversationMessageQueries

  public companion object {
    /**
     * Delegates to the schema extension property on the class. Tables must be created or migrated
     * with it before any query on the handle can succeed.
     */
    public fun schema(): SqlSchema<QueryResult.Value<Unit>> = AppDatabase::class.schema

    /**
     * Lets callers write AppDatabase(driver), passing that same driver to newAppDatabase.
     */
    public operator fun invoke(driver: SqlDriver): AppDatabase = AppDatabase::class.newAppDatabase(driver)
  }
}
