/*
 * Walks the migration list as a resumable coroutine, asking each step whether it should run. State
 * 0 starts iteration with the value given to create. State 1 resumes after a shouldMigrate answer,
 * and state 2 resumes after a migrate step. Before each suspending call the cleanup list,
 * iterator, current step and data are stored in fields, so the matching state can restore them.
 * When a step answers true, a MigrationContinuation for it is appended to cleanUps before migrate
 * is called. When the iterator runs out, the current data is returned.
 */
package obfuscated

@CoroutineDebugMetadata(
    c = "androidx.datastore.core.DataMigrationInitializer\$Companion\$runMigrations\$2",
    f = "DataMigrationInitializer.kt",
    l = [44, 46],
    m = "invokeSuspend"
)
internal class RunMigrationsContinuation(
    private val migrations: List<MigrationStep<Any?>>,
    private val cleanUps: MutableList<(ContinuationHandle<in UnitValue>) -> Any?>,
    completion: ContinuationHandle<*>?
) : SuspendLambdaBase(2, completion), BinaryFunction<Any?, ContinuationHandle<Any?>, Any?> {
    /**
     * savedValue first holds the initial data from create. After the first save it holds the
     * cleanup list, which is how states 1 and 2 read it back.
     */
    private var savedValue: Any? = null
    private var savedIterator: Any? = null
    private var savedMigration: Any? = null
    private var savedData: Any? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: ContinuationHandle<*>?): ContinuationHandle<*> {
        val continuation = RunMigrationsContinuation(migrations, cleanUps, completion)
        continuation.savedValue = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: ContinuationHandle<Any?>): Any? {
        return (create(p1, p2) as RunMigrationsContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var data: Any? = result
        val cleanUpList: MutableList<(ContinuationHandle<in UnitValue>) -> Any?>
        val iterator: Iterator<MigrationStep<Any?>>
        lateinit var migration: MigrationStep<Any?>
        // This flag is true when a resumed step has already answered yes. In that case the loop is
        // skipped and that step goes straight to the migrate path.
        var runMigration = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(data)
                data = savedValue
                cleanUpList = cleanUps
                iterator = migrations.iterator()
            }
            1 -> {
                // pendingData is the data saved before asking. A false answer restores it, and the
                // loop moves on to the next step.
                val pendingData = savedData
                migration = savedMigration as MigrationStep<Any?>
                iterator = savedIterator as Iterator<MigrationStep<Any?>>
                cleanUpList = savedValue as MutableList<(ContinuationHandle<in UnitValue>) -> Any?>
                ResultChecks.throwOnFailure(data)
                if (data as Boolean) {
                    runMigration = true
                } else {
                    data = pendingData
                }
            }
            // The value this state resumes with becomes data, and iteration continues over the
            // remaining steps.
            2 -> {
                iterator = savedIterator as Iterator<MigrationStep<Any?>>
                cleanUpList = savedValue as MutableList<(ContinuationHandle<in UnitValue>) -> Any?>
                ResultChecks.throwOnFailure(data)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (!runMigration) {
            while (true) {
                // With an empty list this returns the initial data unchanged on the first pass.
                if (!iterator.hasNext()) {
                    return data
                }
                val next = iterator.next()
                // Every local is written to a field before shouldMigrate. A suspension returns out
                // of this method, and state 1 rebuilds the locals from these fields.
                savedValue = cleanUpList
                savedIterator = iterator
                savedMigration = next
                savedData = data
                label = 1
                val shouldMigrate = next.shouldMigrate(this)
                if ((shouldMigrate as Any?) === suspended) {
                    return suspended
                }
                if (shouldMigrate as Boolean) {
                    migration = next
                    break
                }
            }
        }
        // The cleanup is registered before migrate is called, so it is already in the list if
        // migrate throws. The step and data fields are cleared, since state 2 restores only the
        // iterator and the list.
        cleanUpList.add(MigrationContinuation(migration, null))
        savedValue = cleanUpList
        savedIterator = iterator
        savedMigration = null
        savedData = null
        label = 2
        migration.migrate()
        throw NullPointerException()
    }
}
