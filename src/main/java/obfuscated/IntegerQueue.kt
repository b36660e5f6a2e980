/*
 * Specializes BoundedQueue for Int, built on a QueueBuffer and a JvmIntegerFactory.
 */
package obfuscated

internal class IntegerQueue : BoundedQueue<Int>(QueueBuffer(), JvmIntegerFactory()) {}
