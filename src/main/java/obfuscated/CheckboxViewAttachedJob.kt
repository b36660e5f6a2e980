/*
 * Suspends without returning, passing each checkbox view-state change to a
 * CheckboxChangesCollector.
 */
package obfuscated

internal suspend fun CheckboxModel.viewAttachedJob(): Nothing =
    viewState.changes.collect(CheckboxChangesCollector(this))
