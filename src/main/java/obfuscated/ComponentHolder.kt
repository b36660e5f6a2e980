/*
 * Singleton exposing a shared RemoteConfigSnapshot, ComponentDefaults and a ComponentOverrides
 * instance as static fields.
 */
package obfuscated

@DataClassAnnotation
object ComponentHolder {

    @JvmField
    val remoteConfigSnapshot = RemoteConfigSnapshot()

    @JvmField
    val defaults = ComponentDefaults

    @JvmField
    val overrides = ComponentOverrides()
}
