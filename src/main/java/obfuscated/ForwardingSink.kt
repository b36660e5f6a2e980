/*
 * Sink that passes write, flush and close straight to delegate so subclasses can override them;
 * timeout and toString are final and always come from the delegate.
 */
package obfuscated

abstract class ForwardingSink(@JvmField val delegate: Sink) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        this.delegate.write(source, byteCount)
    }

    override fun close() {
        this.delegate.close()
    }

    override fun flush() {
        this.delegate.flush()
    }

    final override fun timeout(): Timeout {
        return this.delegate.timeout()
    }

    final override fun toString(): String {
        return javaClass.simpleName + "(" + this.delegate + ")"
    }
}
