/*
 * Runs a DispatchRunnable4, built from 28, the work database and the WorkManagerImpl, inside one
 * transaction on that database. The field must be set before invoke, or the !! check throws.
 */
package obfuscated

internal class DatabaseMaintenanceAction protected constructor() : Function0<Unit> {
    internal var `$workManagerImpl`: WorkManagerImpl? = null

    public override fun invoke() {
        val workDatabase = `$workManagerImpl`!!.workDatabase
        workDatabase.runInTransaction(DispatchRunnable4(28, workDatabase, `$workManagerImpl`!!))
    }
}
