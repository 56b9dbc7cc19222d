package app.database.queries

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.createFor
import app.database.schemaFor

public interface AppDatabase : Transacter {
  public val csatQueries: CsatQueries

  public val supportConversation: SupportConversation

  public val checkoutFormFillDb: CheckoutFormFillDb

  public val checkoutFormQueries: CheckoutFormQueries

  public val casinoGameObj: CasinoGameObj

  public val cacheQueries: CacheQueries

  public val externalVoucherQueries: ExternalVoucherQueries

  public val checkoutForm: CheckoutForm

  public val checkoutFormParam: CheckoutFormParam

  public val country: Country

  public val countryState: CountryState

  public val supportConversationMessageQueries: SupportConversationMessageQueries

  public companion object {
    /**
     * The QueryResult.Value result type means schema creation runs synchronously.
     */
    public fun schema(): SqlSchema<QueryResult.Value<Unit>> = schemaFor(AppDatabase::class)

    /**
     * Lets callers write AppDatabase(driver), which builds the database on top of the given
     * driver.
     */
    public operator fun invoke(driver: SqlDriver): AppDatabase = createFor(AppDatabase::class, driver)
  }
}
