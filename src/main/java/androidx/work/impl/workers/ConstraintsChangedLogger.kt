/*
 * Writes a debug log entry naming the work spec on each invocation; the passed constraint state
 * itself is ignored.
 */
package androidx.work.impl.workers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec

internal class ConstraintsChangedLogger(private val workSpec: WorkSpec)   {
    suspend operator fun invoke(constraint: ConstraintsState) {
        Logger.get().debug(TAG, "Constraints changed for $workSpec")
    }
}
