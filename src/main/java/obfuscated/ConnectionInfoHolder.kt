/*
 * Wraps a ConnectionInfo in a HolderBase subclass as a read-only property.
 */
package obfuscated

class ConnectionInfoHolder(val connection: ConnectionInfo) : HolderBase()
