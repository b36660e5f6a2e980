/*
 * Implements A98 so that every member throws NullPointerException: each property getter throws,
 * and each write method first calls write, which throws, so no value is ever recorded.
 */
package obfuscated

/**
 * Stub whose members all throw.
 */
class ProtoWriterStub : Any(), A98 {
    override val name: String
        get() {
            throw NullPointerException()
        }

    override val size: Int
        get() {
            throw NullPointerException()
        }

    override val bytesWritten: Long
        get() {
            throw NullPointerException()
        }

    override val position: Long
        get() {
            throw NullPointerException()
        }

    /**
     * Throws for any tag and value, null included.
     */
    fun write(tag: Int, value: Any?) {
        throw NullPointerException()
    }

    /**
     * The exception comes from write, so all five typed write methods fail the same way.
     */
    override fun writeNull(tag: Int) {
        write(tag, null)
        throw NullPointerException()
    }

    override fun writeLong(tag: Int, value: Long) {
        write(tag, value)
        throw NullPointerException()
    }

    /**
     * Takes value before tag, unlike the other write methods.
     */
    override fun writeDouble(value: Double, tag: Int) {
        write(tag, value)
        throw NullPointerException()
    }

    override fun writeString(tag: Int, value: String) {
        write(tag, value)
        throw NullPointerException()
    }

    override fun writeBytes(tag: Int, value: ByteArray) {
        write(tag, value)
        throw NullPointerException()
    }

    /**
     * close and flush throw as well instead of doing nothing.
     */
    override fun close() {
        throw NullPointerException()
    }

    override fun flush() {
        throw NullPointerException()
    }
}
