/*
 * Abstract base that exposes one nullable state holder as a plain JVM field.
 */
package obfuscated

@GeneratedMarker
abstract class DataPassBase {
    @JvmField
    var state: StateHolder? = null
}
