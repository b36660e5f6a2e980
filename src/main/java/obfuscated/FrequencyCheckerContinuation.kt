/*
 * Produces a frequency checker for a list of constraint ids after making sure each id has a cached
 * constraint with its recorded occurrences. It reads the already-known ids under a lock and runs
 * the lookups for missing ids outside the lock. It then stores each loaded entry under the lock
 * again. Because subtract yields a set, ids [x, y, x] with x already known load only y.
 */
package obfuscated

import kotlin.Result
import kotlin.concurrent.withLock

internal class FrequencyCheckerContinuation(
    private val frequencyLimitManager: FrequencyLimitManager,
    private val constraintIds: List<String>
) : suspend () -> Result<FrequencyChecker> {

    override suspend fun invoke(): Result<FrequencyChecker> {
        FrequencyLimitManager.a(frequencyLimitManager)
        val knownIds = frequencyLimitManager.c.withLock { frequencyLimitManager.e.keys }
        // Load every constraint that is not cached yet, together with its recorded occurrences.
        for (constraintId in constraintIds.subtract(knownIds)) {
            // A missing constraint fails the whole result at once, but entries stored earlier in
            // this loop stay cached.
            val constraint = frequencyLimitManager.a_4.findConstraint(constraintId)
                ?: return Result.failure(IllegalStateException("Missing frequency constraint: $constraintId"))
            val occurrences = frequencyLimitManager.a_4.findOccurrences(constraintId) ?: emptyList()
            frequencyLimitManager.c.withLock {
                frequencyLimitManager.e[constraintId] = ConstraintState(constraint, occurrences.toMutableList())
            }
        }
        return Result.success(ConstraintFrequencyChecker(frequencyLimitManager, constraintIds))
    }
}
