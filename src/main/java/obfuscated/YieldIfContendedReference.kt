/*
 * Exposes yieldIfContendedSafely as a function value that takes the database.
 */
package obfuscated

import androidx.sqlite.db.SupportSQLiteDatabase

internal val yieldIfContendedReference: (SupportSQLiteDatabase) -> Boolean =
    SupportSQLiteDatabase::yieldIfContendedSafely
