/*
 * Base for a named source of a long value, with optional parent group; toString returns the name,
 * and lastUpdate starts at -1.
 */
package obfuscated

@GeneratedC
abstract class NamedCounter(@JvmField val name: String, @JvmField val enabled: Boolean) {
  @JvmField
  var parent: CounterGroup? = null

  @JvmField
  var lastUpdate: Long = -1L

  final override fun toString(): String {
    return this.name
  }

  abstract fun currentValue(): Long
}
