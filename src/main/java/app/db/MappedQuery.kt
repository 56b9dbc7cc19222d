package app.db

import database.RowReader

/**
 * A [Query] that maps the data.
 */
public abstract class MappedQuery<out T : Any> (mapper: (RowReader) -> T) : Query<T>(mapper)
