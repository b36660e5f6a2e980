/*
 * Null-object handle: dispose does nothing, cancelWith always returns false, and parent is always
 * null.
 */
package obfuscated

@HandleMarker
public object NonDisposableHandle : DisposableHandle, CancellableJob {
    override fun dispose() {}

    override fun cancelWith(e: Throwable): Boolean = false
    override val parent: TaskJob? get() = null
    override fun toString(): String = "NonDisposableHandle"
}
