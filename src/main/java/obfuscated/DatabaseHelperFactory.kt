/*
 * Creates the SQLite helper for a DatabaseOpenHelper, choosing the database file path from the
 * owner's settings and then applying its write-ahead logging flag.
 */
package obfuscated

import java.io.File

internal class DatabaseHelperFactory(
    private val owner: DatabaseOpenHelper,
) : LambdaBase<DatabaseOpenHelper.SqliteHelper>(0), Function0<DatabaseOpenHelper.SqliteHelper> {
    override fun invoke(): DatabaseOpenHelper.SqliteHelper {
        val yf = owner

        // A named database with noBackup set becomes an absolute path under the context's
        // no-backup files directory. Otherwise the name passes through unchanged, including null.
        // For example, "app.db" with noBackup false stays "app.db". Each branch gives its helper a
        // fresh DatabaseRef.
        val invoke = if (yf.databaseName != null && yf.noBackup) {
            val context = owner.context
            val noBackupFilesDir = context.noBackupFilesDir
            File(noBackupFilesDir, owner.databaseName)
                .absolutePath
                .let { databaseName ->
                    DatabaseOpenHelper.SqliteHelper(
                        owner.context,
                        databaseName,
                        DatabaseOpenHelper.DatabaseRef(),
                        owner.callback,
                        owner.allowDataLoss,
                    )
                }
        } else {
            DatabaseOpenHelper.SqliteHelper(
                yf.context,
                yf.databaseName,
                DatabaseOpenHelper.DatabaseRef(),
                yf.callback,
                yf.allowDataLoss,
            )
        }

        // Set after either branch, so both kinds of helper get the owner's write-ahead logging
        // choice before they are returned.
        invoke.setWriteAheadLoggingEnabled(owner.writeAheadLogging)
        return invoke
    }
}
