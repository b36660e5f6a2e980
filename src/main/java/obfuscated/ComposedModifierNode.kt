/*
 * State holder built with null that is also a Modifier.c, with an inner Modifier.c element.
 */
package obfuscated

import androidx.compose.ui.Modifier

@StableMarker
@AnnotationC
public class ComposedModifierNode protected constructor() : BaseStateHolder(null), Modifier.c {

    public inner class InnerElement : Modifier.c
}
