/*
 * Declares suspend storage operations for schedule records, with default methods built on the
 * abstract ones. Batch helpers pass large ID or record lists to BatchedListRunner.instance along
 * with an action object bound to this source. updateSchedule and loadSchedulesMapped convert a
 * ScheduleRecord with toData, apply a caller's transform, convert back with fromData and write the
 * results.
 */
package obfuscated

@ScheduleSourceMarker
@GeneratedMarker
interface ScheduleSource {
    suspend fun getSchedule(id: String): ScheduleRecord?

    suspend fun insertSchedules(list: ArrayList<ScheduleRecord>)

    suspend fun upsertSchedules(list: List<ScheduleRecord>)

    suspend fun syncSchedules(ids: List<String>) {
        // A null from getAllSchedules ends the call with no work. Otherwise every stored ID that
        // appears in ids is removed, so for stored [a, b, c] and ids [b] the runner receives [a,
        // c].
        val records = getAllSchedules() ?: return
        val contains = ids.toSet()
        BatchedListRunner.instance.processListLarge(
            list = records - contains,
            action = SyncSchedulesBatchAction(this, null)
        )
    }

    suspend fun cancelSchedules(triggerType: String?, scheduleIds: Set<String>) {
        // Each batch holds at most 999 IDs, and triggerType, which may be null, is carried into
        // every batch's action.
        BatchedListRunner.instance.processSetBatches(maxBatchSize = 999, set = scheduleIds, action = CancelSchedulesContinuation(this, triggerType, null))
    }

    suspend fun deleteAllSchedulesMatching(ids: List<String>) {
        BatchedListRunner.instance.processListLarge(ids, DeleteTriggersContinuation2(this, null))
    }

    /**
     * Returns null and writes nothing when the record is missing or toData yields null; otherwise
     * the transformed data is saved and returned.
     */
    suspend fun updateSchedule(scheduleId: String, transform: (ScheduleData) -> ScheduleData): ScheduleData? {
        val action = getSchedule(scheduleId) ?: return null

        val above: ScheduleData = action.toData() ?: return null
        val selected = transform(above)

        val status = ScheduleRecord.fromData(selected)
        saveSchedule(status)
        return selected
    }

    suspend fun saveSchedule(schedule: ScheduleRecord)

    suspend fun fetchSchedules(ids: List<String>): List<ScheduleRecord> {
        return BatchedListRunner.instance.processListInBatchesOf999(
            list = ids,
            action = SchedulesFetchContinuation(this, null)
        )
    }

    suspend fun loadSchedulesMapped(
        ids: List<String>,
        transform: TwoArgFunction<String, ScheduleData?, ScheduleData>
    ): List<ScheduleData> {
        val records: List<ScheduleRecord> = fetchSchedules(ids)

        // Records whose toData is null are dropped, so their IDs reach the transform with null,
        // just like IDs that were not found.
        val filteredActions: MutableList<ScheduleData> = ArrayList<ScheduleData>()
        for (action: ScheduleRecord in records) {
            val mappedAction = action.toData()
            if (mappedAction != null) {
                filteredActions.add(mappedAction)
            }
        }

        // If two records share a scheduleId, associateBy keeps the later one.
        val actionsMap = filteredActions.associateBy { it.schedule.scheduleId }

        val mappedActions = ArrayList<ScheduleData>()
        val updatedActions: ArrayList<ScheduleRecord> = ArrayList<ScheduleRecord>(ids.size)

        // Iterating ids rather than the fetched records makes the output follow ids in order and
        // length: every ID gets one transform result whether found or not, and a repeated ID
        // yields repeated entries.
        for (id: String in ids) {
            val action = actionsMap.get(id)
            val above: ScheduleData = transform.invoke(id, action)
            val exported = ScheduleRecord.fromData(above)

            mappedActions.add(above)
            updatedActions.add(exported)
        }

        // All converted records are written in one insertSchedules call, and the mapped data is
        // returned only after that write finishes.
        insertSchedules(updatedActions)
        return mappedActions
    }

    suspend fun getAllSchedules(): List<String>?

    suspend fun removeSchedule(scheduleId: String)

    suspend fun deleteExpired()

    suspend fun cancelSchedulesBatch(triggerType: String?, scheduleIds: Set<String>)

    suspend fun persistAll(records: ArrayList<ScheduleRecord>) {
        // The whole list goes to processListLarge, and the action bound to this source handles
        // each batch.
        BatchedListRunner.instance.processListLarge(list = records, action = PersistSchedulesBatchAction(this, null))
    }

    suspend fun removeSchedulesInBatches(ids: List<String>) {
        BatchedListRunner.instance.processListLarge(list = ids, action = RemoveSchedulesBatchAction(this, null))
    }

    suspend fun deleteSchedules(records: List<ScheduleRecord>)

    suspend fun updateState(scheduleId: String, state: String)

    suspend fun deleteAll(list: List<ScheduleRecord>)

    suspend fun removeSchedules(ids: List<String>)

    suspend fun removeSchedulesByGroup(group: String)
}
