/*
 * An open class with an injectable no-argument constructor and an empty companion named
 * PrivateToken.
 */
package obfuscated

open class SentinelHolder @InjectMarker constructor() {

    companion object PrivateToken
}
