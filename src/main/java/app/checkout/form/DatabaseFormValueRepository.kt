/*
 * Backs KeyValueStore with the database's checkout form queries and stamps each insert with
 * Clock.now().
 */
package app.checkout.form

import app.database.queries.AppDatabase
import app.time.Clock

class DatabaseFormValueRepository(database:AppDatabase):KeyValueStore{
    private val database=database.checkoutFormQueries
    override fun put(formId:String,fieldId:String,value:String?)
        {database.insertCheckoutForm(formId,fieldId,value,Clock.now())}
    override fun get(formId:String,fieldId:String):String?{
        // Any exception, such as having no matching row, is turned into null.
        return runCatching{database.getCheckoutForm(formId,fieldId).executeAsOne().fieldValue}.getOrNull()
    }
}
