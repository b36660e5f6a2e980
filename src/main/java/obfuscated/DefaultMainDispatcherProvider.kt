/*
 * Tabled implementation whose getter builds a new DefaultMainDispatcher on every read and whose
 * count is always -1.
 */
package obfuscated

@ProviderMarker
object DefaultMainDispatcherProvider : Tabled {
    override val table: MainDispatcher
        get() = DefaultMainDispatcher()
    override val count: Int
        get() = -1
}
