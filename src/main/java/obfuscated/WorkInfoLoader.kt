/*
 * Passes the ids field to db.y().G and maps the result through WorkSpecMappers.WORK_INFO_MAPPER
 * into a list.
 */
package obfuscated

import androidx.work.impl.WorkDatabase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

internal class WorkInfoLoader : Lambda<List<WorkStatusInfo>>(1),
    Function1<WorkDatabase, List<WorkStatusInfo>> {
    /**
     * Read at each invoke and passed on as is, including null.
     */
    internal var ids: List<String>? = null

    public override fun invoke(db: WorkDatabase): List<WorkStatusInfo> {
        return WorkSpecMappers.WORK_INFO_MAPPER.apply(db.y().G(this.ids)) as List<WorkStatusInfo>
    }
}
