package obfuscated

/**
 * Holds a single ConnectionInfo on top of HolderBase.
 */
class ConnectionHolder(val connection: ConnectionInfo) : HolderBase()
