/*
 * Declares a closeable database with transactions, schema access, raw SQL and parameterised
 * statements tagged by an optional integer.
 */
package database;

import java.io.Closeable;

import app.db.DatabaseHost;
import kotlin.jvm.functions.Function1;

public interface Database extends Closeable {

	Cursor beginTransaction();

	DatabaseHost.Schema getSchema();

	Cursor executeWithCallback(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders);

	void execSql(String... statements);

	Cursor executeWith(Integer identifier, String sql, int parameters, Function1 binders);

	abstract class DefaultImpls {

		/**
		 * Resolves the defaulted form of executeWith: a non-null superMarker is rejected, and
		 * otherwise the call is delegated. For example, a mask of 9 still clears binders because 9
		 * & 8 is 8, while a mask of 7 keeps them.
		 */
		public static Cursor executeWithDefaults(Database $this, Integer identifier, String sql, int parameters, Function1 binders, int defaultsMask, Object superMarker) {
			if(superMarker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
			} else {
				// Bit 3 of the mask marks binders as left to its default
				if((defaultsMask & 8) != 0) {
					binders = null;
				}

				return $this.executeWith(identifier, sql, parameters, binders);
			}
		}
	}
}
