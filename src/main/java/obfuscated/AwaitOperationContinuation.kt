package obfuscated

import androidx.concurrent.futures.await
import androidx.work.Operation

// Suspends until the operation's result future completes.
suspend fun Operation.await() = result.await()
