/*
 * Declares an abstract sink whose subclasses implement write and flush.
 */
package obfuscated

abstract class StreamSink<I> {

    abstract fun write(value: Any?)

    abstract fun flush()
}
