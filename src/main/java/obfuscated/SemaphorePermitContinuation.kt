/*
 * Runs a block while holding a semaphore permit and releases the permit even if the block throws.
 */
package obfuscated

import kotlinx.coroutines.sync.Semaphore

suspend fun <T> Semaphore.withPermit(block: () -> T): T {
    acquire()
    try {
        return block()
    } finally {
        release()
    }
}
