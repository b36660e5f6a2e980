/*
 * Loads the work status rows matching the tag set on this instance and maps them to
 * WorkStatusInfo. Assign the tag before invoking.
 */
package obfuscated

import androidx.work.impl.WorkDatabase

private class WorkInfoByTagQuery protected constructor() : (WorkDatabase) -> List<WorkStatusInfo> {
    var tag: String? = null

    override fun invoke(db: WorkDatabase): List<WorkStatusInfo> {
        return WorkSpecMapping.WORK_INFO_MAPPER.apply(
            db.workSpecDao()
                .getWorkStatusPojoForTag(tag)
        )
    }
}
