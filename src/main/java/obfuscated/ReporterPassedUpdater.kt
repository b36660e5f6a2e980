/*
 * Evaluates predicate each time it runs and stores the result in reporterPassed.element,
 * overwriting the previous value.
 */
package obfuscated

private class ReporterPassedUpdater(
    private val reporterPassed: AtomicCounters.ReporterHolder,
    private val predicate: () -> Boolean,
) : () -> Unit {
    override fun invoke() {
        reporterPassed.element = predicate()
    }
}
