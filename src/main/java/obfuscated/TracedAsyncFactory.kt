/*
 * Builds a TracedAsync: a ResultHolder starting at TracedAsync.EMPTY goes into a TracedAsyncTask
 * with the executor, tracer, label and function, and that holder is returned paired with the
 * completer FutureCompleter.create makes from the task.
 */
package obfuscated

@GeneratedMarker
object TracedAsyncFactory {
    @JvmStatic
    fun createTracedAsync(
        tracer: TraceSectionTracer,
        label: String,
        executor: TaskExecutor2,
        function: Function0<*>,
    ): TracedAsync {
        val value: ResultHolder<TracedAsync> = ResultHolder(TracedAsync.EMPTY)
        val completer = FutureCompleter.create(TracedAsyncTask(executor, tracer, label, function, value, 2))
        return TracedAsyncImpl(value, completer)
    }
}
