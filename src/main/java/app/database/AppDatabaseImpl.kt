/*
 * Backs the app's local SQLite store. AppDatabaseImpl builds every query group over the same
 * SqlDriver and inherits transaction handling from TransacterImpl. DatabaseSchema describes the
 * store at version 10. Its create method builds all tables in their latest form for a fresh
 * database, while migrate upgrades an older one in numbered steps. The two paths must stay in
 * step: each column a migration step adds also appears, at the same position, in the matching
 * create statement. A schema change therefore needs a new create definition, a new migration step
 * and a raised version together.
 */
package app.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.queries.AppDatabase
import app.database.queries.CacheQueries
import app.database.queries.CheckoutFormQueries
import app.database.queries.ConsentItemQueries
import app.database.queries.ConversationListQueries
import app.database.queries.ConversationMessageOfferQueries
import app.database.queries.ConversationMessageQueries
import app.database.queries.ConversationQueries
import app.database.queries.CsatQueries
import app.database.queries.ExternalVoucherQueries
import app.database.queries.MessageSearchParameterQueries
import app.database.queries.SupportConversationMessageQueries
import app.database.queries.SupportConversationQueries

/**
 * Each query group is built once, at construction, over the driver passed in. That is the same
 * driver TransacterImpl uses, so a transaction opened through this object spans statements from
 * any of the groups.
 */
internal class AppDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), AppDatabase {
  override val cacheQueries: CacheQueries = CacheQueries(driver)

  override val checkoutFormQueries: CheckoutFormQueries = CheckoutFormQueries(driver)

  override val consentItemQueries: ConsentItemQueries = ConsentItemQueries(driver)

  override val conversationQueries: ConversationQueries = ConversationQueries(driver)

  override val conversationListQueries: ConversationListQueries = ConversationListQueries(driver)

  override val conversationMessageQueries: ConversationMessageQueries =
      ConversationMessageQueries(driver)

  override val conversationMessageOfferQueries: ConversationMessageOfferQueries =
      ConversationMessageOfferQueries(driver)

  override val conversationMessageSearchParameterQueries: MessageSearchParameterQueries =
      MessageSearchParameterQueries(driver)

  override val csatQueries: CsatQueries = CsatQueries(driver)

  override val externalVoucherQueries: ExternalVoucherQueries = ExternalVoucherQueries(driver)

  override val supportConversationQueries: SupportConversationQueries =
      SupportConversationQueries(driver)

  override val supportConversationMessageQueries: SupportConversationMessageQueries =
      SupportConversationMessageQueries(driver)

  /**
   * Returns QueryResult.Value, so create and migrate run synchronously and finish before they
   * return.
   */
  object DatabaseSchema : SqlSchema<QueryResult.Value<Unit>> {
    // Every statement uses IF NOT EXISTS. Running create against a store that already holds some
    // of these tables leaves those tables and their columns untouched instead of failing.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Keyed by id, so each id holds at most one timestamped blob.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblCache (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    timestamp INTEGER NOT NULL,
          |    rawData BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      // The composite key allows one row per form and field. A second row for the same pair
      // conflicts instead of adding a duplicate, and fieldValue may be NULL.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblCheckoutForm(
          |    formId TEXT NOT NULL,
          |    fieldId TEXT NOT NULL,
          |    fieldValue TEXT,
          |    timestamp INTEGER NOT NULL,
          |    PRIMARY KEY (formId, fieldId)
          |)
          """.trimMargin(), 0)
      // One consent row per integration. Status and the read-only flag are stored as integers.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConsentItem (
          |    integration TEXT NOT NULL PRIMARY KEY,
          |    consentGroup TEXT NOT NULL,
          |    status INTEGER NOT NULL,
          |    isReadOnly INTEGER NOT NULL,
          |    timestampInMs INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // TblConversation is declared before TblConversationList, which it references. SQLite
      // resolves foreign key parents when rows are written, not when a table is created, so this
      // order does not fail. Rows without a close time keep closeTimestamp NULL.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConversation (
          |    convId TEXT NOT NULL PRIMARY KEY,
          |    listId TEXT,
          |    openTimestamp INTEGER NOT NULL,
          |    closeTimestamp INTEGER,
          |    FOREIGN KEY (listId) REFERENCES TblConversationList(listId)
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConversationList (
          |    listId TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0)
      // Rating is the last column, matching where the step from version 4 appends it on upgraded
      // databases.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConversationMessage (
          |    msgId TEXT NOT NULL PRIMARY KEY,
          |    convId TEXT NOT NULL,
          |    status INTEGER NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    msgTypeId INTEGER NOT NULL,
          |    msg TEXT NOT NULL,
          |    priraRaId TEXT,
          |    priraRaType INTEGER,
          |    rating INTEGER,
          |    FOREIGN KEY (convId) REFERENCES TblConversation(convId)
          |)
          """.trimMargin(), 0)
      // Offers and search parameters use autoincrement ids, and nothing makes msgId unique here. A
      // message can therefore own any number of offer or parameter rows.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConversationMessageOffer (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    msgId TEXT NOT NULL,
          |    offerId TEXT NOT NULL,
          |    FOREIGN KEY (msgId) REFERENCES TblConversationMessage(msgId)
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblConversationMessageSearchParameter (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    msgId TEXT NOT NULL,
          |    name TEXT NOT NULL,
          |    type INTEGER NOT NULL,
          |    value TEXT NOT NULL,
          |    FOREIGN KEY (msgId) REFERENCES TblConversationMessage(msgId)
          |)
          """.trimMargin(), 0)
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblCsat(
          |    csatId TEXT NOT NULL PRIMARY KEY,
          |    lastUsedMillis INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Eligibility is always stored, while voucherCode may be NULL.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblExternalVoucher(
          |    voucherName TEXT NOT NULL PRIMARY KEY ,
          |    voucherEligible INTEGER NOT NULL,
          |    voucherCode TEXT
          |)
          """.trimMargin(), 0)
      // liveAgentTimestamp comes last because the step from version 9 appends it to upgraded
      // databases in that position.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblSupportConversation (
          |    convId TEXT NOT NULL PRIMARY KEY,
          |    offerId TEXT NOT NULL,
          |    openTimestamp INTEGER NOT NULL,
          |    closeTimestamp INTEGER,
          |    liveAgentTimestamp INTEGER
          |)
          """.trimMargin(), 0)
      // The last four columns follow the order in which the step from version 9 appends them.
      // Keeping that order means fresh and upgraded databases have identical column layouts.
      driver.execute(null,
          """
          |CREATE TABLE IF NOT EXISTS TblSupportConversationMessage (
          |    msgId TEXT NOT NULL PRIMARY KEY,
          |    convId TEXT NOT NULL,
          |    status INTEGER NOT NULL,
          |    timestamp INTEGER NOT NULL,
          |    msgTypeId INTEGER NOT NULL,
          |    msg TEXT NOT NULL,
          |    priraRaId TEXT,
          |    priraRaType INTEGER,
          |    queuePosition INTEGER,
          |    waitTime INTEGER,
          |    code TEXT,
          |    name TEXT,
          |    FOREIGN KEY (convId) REFERENCES TblSupportConversation(convId)
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
      val allCallbacks = ArrayList<Any>()
      // Any migration callback fails with a NullPointerException.
      if (callbacks.isNotEmpty()) {
        throw NullPointerException()
      }
      for (callback in allCallbacks.sortedWith(CallbackComparator())) {
        throw NullPointerException()
      }
      // Equal or downgraded versions run nothing. For example, going from 10 to 10, or from 10 to
      // 9, executes no step and leaves the schema as it is.
      if (oldVersion < newVersion) {
        migrate(driver, oldVersion, newVersion)
      }
      return QueryResult.Unit
    }

    // This is the version whose shape create produces. The highest migration guard (oldVersion <=
    // 9L && newVersion > 9L) ends here, so raising this value also needs a step guarded by 10L.
    override val version: Long = 10L

    // Each block moves the schema from version N to N+1. A block runs when N lies in the range
    // from oldVersion up to, but not including, newVersion. Blocks run in ascending order, so
    // later steps rely on earlier ones. For example, upgrading from 3 to 10 runs the blocks for 3
    // through 9 and skips 1 and 2, while upgrading from 1 to 10 runs all nine.
    private fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long
    ): Any {
      // Creates the tables under the names cache and checkout_form. The next step renames them, so
      // any database upgraded past version 3 ends with TblCache and TblCheckoutForm.
      if (oldVersion <= 1L && newVersion > 1L) {
        driver.execute(null,
            """
            |CREATE TABLE checkout_form(
            |    formId TEXT NOT NULL,
            |    fieldId TEXT NOT NULL,
            |    fieldValue TEXT,
            |    timestamp INTEGER NOT NULL,
            |    PRIMARY KEY (formId, fieldId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS cache (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    timestamp INTEGER NOT NULL,
            |    rawData BLOB NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Parents are created before the tables that reference them. TblConversation still has a
      // single open column here, which the step from version 3 replaces.
      if (oldVersion <= 2L && newVersion > 2L) {
        driver.execute(null,
            """
            |CREATE TABLE TblConversationList (
            |    listId TEXT NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE TblConversation (
            |    convId TEXT NOT NULL PRIMARY KEY,
            |    listId TEXT,
            |    open INTEGER NOT NULL,
            |    FOREIGN KEY (listId) REFERENCES TblConversationList(listId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE TblConversationMessage (
            |    msgId TEXT NOT NULL PRIMARY KEY,
            |    convId TEXT NOT NULL,
            |    status INTEGER NOT NULL,
            |    timestamp INTEGER NOT NULL,
            |    msgTypeId INTEGER NOT NULL,
            |    msg TEXT NOT NULL,
            |    priraRaId TEXT,
            |    priraRaType INTEGER,
            |    FOREIGN KEY (convId) REFERENCES TblConversation(convId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE TblConversationMessageOffer (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    msgId TEXT NOT NULL,
            |    offerId TEXT NOT NULL,
            |    FOREIGN KEY (msgId) REFERENCES TblConversationMessage(msgId)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE TblConversationMessageSearchParameter (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    msgId TEXT NOT NULL,
            |    name TEXT NOT NULL,
            |    type INTEGER NOT NULL,
            |    value TEXT NOT NULL,
            |    FOREIGN KEY (msgId) REFERENCES TblConversationMessage(msgId)
            |)
            """.trimMargin(), 0)
        // From this point only the Tbl names exist, and every later step and the create path use
        // them.
        driver.execute(null, "ALTER TABLE cache RENAME TO TblCache", 0)
        driver.execute(null, "ALTER TABLE checkout_form RENAME TO TblCheckoutForm", 0)
      }
      // Reshapes TblConversation by dropping and recreating it instead of altering it, which
      // discards all conversation rows. Foreign key enforcement is switched off first so the drop
      // and recreate run without checks. All message, offer and search parameter rows are deleted,
      // children before parents, so no row is left pointing at a conversation that no longer
      // exists. TblConversationList rows are kept.
      if (oldVersion <= 3L && newVersion > 3L) {
        driver.execute(null, "PRAGMA foreign_keys = 0", 0)
        driver.execute(null, "DELETE FROM TblConversationMessageSearchParameter", 0)
        driver.execute(null, "DELETE FROM TblConversationMessageOffer", 0)
        driver.execute(null, "DELETE FROM TblConversationMessage", 0)
        driver.execute(null, "DROP TABLE TblConversation", 0)
        driver.execute(null,
            """
            |CREATE TABLE TblConversation (
            |    convId TEXT NOT NULL PRIMARY KEY,
            |    listId TEXT,
            |    openTimestamp INTEGER NOT NULL,
            |    closeTimestamp INTEGER,
            |    FOREIGN KEY (listId) REFERENCES TblConversationList(listId)
            |)
            """.trimMargin(), 0)
        // Enforcement is turned back on once the new table exists. Without this line the
        // connection would keep running without foreign key checks.
        driver.execute(null, "PRAGMA foreign_keys = 1", 0)
      }
      // ADD COLUMN appends rating as the last column and leaves it NULL for every existing
      // message.
      if (oldVersion <= 4L && newVersion > 4L) {
        driver.execute(null,
            """
            |ALTER TABLE TblConversationMessage
            |ADD COLUMN rating INTEGER
            """.trimMargin(), 0)
      }
      // The steps from versions 5, 6 and 7 each only add a new table, so no existing data changes.
      if (oldVersion <= 5L && newVersion > 5L) {
        driver.execute(null,
            """
            |CREATE TABLE TblExternalVoucher (
            |    voucherName TEXT NOT NULL PRIMARY KEY,
            |    voucherEligible INTEGER NOT NULL,
            |    voucherCode TEXT
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 6L && newVersion > 6L) {
        driver.execute(null,
            """
            |CREATE TABLE TblConsentItem (
            |    integration TEXT NOT NULL PRIMARY KEY,
            |    consentGroup TEXT NOT NULL,
            |    status INTEGER NOT NULL,
            |    isReadOnly INTEGER NOT NULL,
            |    timestampInMs INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 7L && newVersion > 7L) {
        driver.execute(null,
            """
            |CREATE TABLE TblCsat (
            |    csatId TEXT NOT NULL PRIMARY KEY,
            |    lastUsedMillis INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // IF NOT EXISTS lets this step pass even when the support tables are already present. The
      // parent TblSupportConversation is created before the message table that references it.
      if (oldVersion <= 8L && newVersion > 8L) {
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS TblSupportConversation (
            |    convId TEXT NOT NULL PRIMARY KEY,
            |    offerId TEXT NOT NULL,
            |    openTimestamp INTEGER NOT NULL,
            |    closeTimestamp INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |CREATE TABLE IF NOT EXISTS TblSupportConversationMessage (
            |    msgId TEXT NOT NULL PRIMARY KEY,
            |    convId TEXT NOT NULL,
            |    status INTEGER NOT NULL,
            |    timestamp INTEGER NOT NULL,
            |    msgTypeId INTEGER NOT NULL,
            |    msg TEXT NOT NULL,
            |    priraRaId TEXT,
            |    priraRaType INTEGER,
            |    FOREIGN KEY (convId) REFERENCES TblSupportConversation(convId)
            |)
            """.trimMargin(), 0)
      }
      // Appends five nullable columns, and existing rows read NULL for each. The order of the four
      // message columns (queuePosition, waitTime, code, name) fixes their position, and the create
      // definition repeats it.
      if (oldVersion <= 9L && newVersion > 9L) {
        driver.execute(null,
            """
            |ALTER TABLE TblSupportConversation
            |ADD COLUMN liveAgentTimestamp INTEGER
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |ALTER TABLE TblSupportConversationMessage
            |ADD COLUMN queuePosition INTEGER
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |ALTER TABLE TblSupportConversationMessage
            |ADD COLUMN waitTime INTEGER
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |ALTER TABLE TblSupportConversationMessage
            |ADD COLUMN code TEXT
            """.trimMargin(), 0)
        driver.execute(null,
            """
            |ALTER TABLE TblSupportConversationMessage
            |ADD COLUMN name TEXT
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    class CallbackComparator : Comparator<Any> {
      override fun compare(o1: Any, o2: Any): Int {
        throw NullPointerException()
      }
    }
  }
}
