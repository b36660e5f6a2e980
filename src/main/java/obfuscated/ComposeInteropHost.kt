/*
 * Annotated interface that only extends ModifierFactory4, adding no members.
 */
package obfuscated

@NullRenderEffect
@MarkerAnnotation8
@ApiMarker
@StabilityMarker
interface ComposeInteropHost : ModifierFactory4
