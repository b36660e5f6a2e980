/*
 * A BoundedQueue of strings backed by a QueueBuffer and an IdentityStringMapper.
 */
package obfuscated

internal class StringStore : BoundedQueue<String>(QueueBuffer(), IdentityStringMapper())
