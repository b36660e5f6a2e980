/*
 * Runs WorkByNameTransaction for the work named UpdateWinBackInfo inside one database transaction.
 * Once that returns, it calls WorkerSpecUpdater.schedule with the same database.
 */
package obfuscated

import androidx.work.impl.WorkDatabase

internal class UpdateWinBackInfoWork(
    private val workManagerImpl: WorkManagerImpl
) : () -> Unit {

    private val name: String = "UpdateWinBackInfo"

    override operator fun invoke() {
        val workDatabase: WorkDatabase = workManagerImpl.workDatabase
        workDatabase.runInTransaction(WorkByNameTransaction(workDatabase, name, workManagerImpl, 0))
        WorkerSpecUpdater.schedule(workManagerImpl.c, workManagerImpl.workDatabase, workManagerImpl.f)
    }
}
