/*
 * Single-method callback that receives a delegating draw scope to act on.
 */
package obfuscated

@FunctionalMarker
public fun interface ActionCallback3 {

    public fun accept(drawScope: DelegatingDrawScope)
}
