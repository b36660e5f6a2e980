/*
 * Completion callback: a non-null throwable is stored in owner.h as a DataFailure.
 */
package obfuscated

internal class ErrorResultHandler<T>(private val owner: ResultHolder4<T>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            owner.h.setValue(DataFailure(e))
        }
        // The owner's absolute path is then removed from ResultHolder4.l under lock m, even when e
        // is null.
        val lock = ResultHolder4.m
        synchronized(lock) {
            ResultHolder4.l.remove(owner.c().absolutePath)
        }
    }
}
