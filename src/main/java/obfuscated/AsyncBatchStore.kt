/*
 * Declares suspending storage operations; insertAll and upsertAll by default hand the list and a
 * block wrapping this store to BatchRunner.run.
 */
package obfuscated

import java.util.ArrayList

interface AsyncBatchStore {

    /**
     * The same list goes to BatchRunner and also into the block.
     */
    suspend fun insertAll(staffs: ArrayList<Any?>) {
        BatchRunner.run(staffs, InsertAllBlock(this, staffs))
    }

    suspend fun upsertAll(staffs: List<Any?>) {
        BatchRunner.run(staffs, UpsertAllBlock(this, staffs))
    }

    suspend fun queryByKey(key: String): Any?

    suspend fun queryById(id: String): Any?

    suspend fun updateItem(staff: StoredItem): Any?

    suspend fun awaitReady(): Any?

    fun clearAll(staffs: Collection<Any?>)

    suspend fun queryByFilter(filter: ItemFilter): Any?

    suspend fun deleteAll(staffs: Collection<Any?>): Any?

    class BatchMarker

}
