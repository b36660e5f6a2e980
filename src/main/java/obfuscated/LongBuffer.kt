/*
 * Binds BoundedQueue to Long values; each instance gets a new QueueBuffer and LongParser.
 */
package obfuscated

internal class LongBuffer : BoundedQueue<Long>(QueueBuffer(), LongParser())
