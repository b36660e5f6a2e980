/*
 * Gives each Class its own SoftCache, created on that class's first lookup.
 */
package obfuscated

@PlatformApiMarker
@GeneratedMarker
internal class ThreadLocalCache<T> : ClassValue<SoftCache<T>>() {
  override fun computeValue(type: Class<*>): SoftCache<T> = SoftCache()
}
