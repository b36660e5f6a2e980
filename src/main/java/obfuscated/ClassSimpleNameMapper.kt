/*
 * Maps a Renderer to the simple name of its runtime class.
 */
package obfuscated

internal object ClassSimpleNameMapper : Function1<Renderer, CharSequence> {
    override fun invoke(renderer: Renderer): CharSequence {
        return renderer.javaClass.simpleName
    }
}
