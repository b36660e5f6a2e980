package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement

/** Sets the z-index that decides the drawing order of this element among its siblings. */
fun Modifier.zIndex(zIndex: Float) = this.then(ZIndexElement(zIndex))
