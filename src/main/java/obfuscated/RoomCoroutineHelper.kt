/*
 * Runs database work from coroutines. createFlow turns the flow block built by createFlowBlock
 * into a Flow. Both perform functions call the callable directly when the database is open and
 * this thread is already in a transaction. Otherwise they run it on a dispatcher taken from a
 * CounterContextElement in the caller's context, or else chosen from DatabaseDispatchers. The
 * cancellable variant also ties coroutine cancellation to a CancellationSignal.
 */
package obfuscated

import android.os.CancellationSignal
import androidx.work.impl.WorkDatabase_Impl
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@RestrictedApi
class RoomCoroutineHelper private constructor() {

    companion object {

        @JvmStatic
        fun createFlow(
            db: WorkDatabase_Impl,
            tableNames: Array<String>,
            callable: Callable<Any>
        ): Flow<Any> =
            flow(createFlowBlock(false, db, tableNames, callable))

        @JvmStatic
        suspend fun <R> performInTransaction(db: Database, callable: Callable<R>): R {
            // An open transaction is bound to the current thread, so a nested call runs here
            // instead of switching to another dispatcher.
            if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }

            // A dispatcher carried in the coroutine context wins. Only without one is the
            // database's transaction dispatcher used.
            val transactionElement =
                coroutineContext[CounterContextElement.key] as CounterContextElement?
            val dispatcher = transactionElement?.dispatcher ?: DatabaseDispatchers.transactionDispatcher(db)
            return withContext(dispatcher) { callable.call() }
        }

        /**
         * Unlike performInTransaction, this runs the callable in a job launched on GlobalScope.
         * When the context has no dispatcher, inTransaction picks the transaction dispatcher if
         * true and the query dispatcher if false.
         */
        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun <R> performInTransactionCancellable(
            db: Database, inTransaction: Boolean,
            signal: CancellationSignal, callable: Callable<R>
        ): R {
            if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }

            val transactionElement =
                coroutineContext[CounterContextElement.key] as CounterContextElement?
            val dispatcher = transactionElement?.dispatcher ?: if (inTransaction) DatabaseDispatchers.transactionDispatcher(db)
            else DatabaseDispatchers.queryDispatcher(db)
            // The launched job resumes the caller with the result or with any thrown error.
            // Because a GlobalScope job is not a child of the caller, cancellation is linked by
            // hand below.
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                // Cancelling the caller both cancels the signal, so work using it can stop early,
                // and cancels the launched job.
                continuation.invokeOnCancellation {
                    signal.cancel()
                    job.cancel()
                }
            }
        }
    }
}
