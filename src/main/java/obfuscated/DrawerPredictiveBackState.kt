/*
 * Holds Compose state for a drawer's predictive back gesture: an open flag that starts true, and
 * horizontal and vertical offsets that start at zero; composables that read them recompose when
 * they change.
 */
package obfuscated

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

@GeneratedMarker
@DrawerPredictableFeaturePreview
public class DrawerPredictiveBackState {
    public val openState: MutableState<Boolean> = mutableStateOf(true)

    public val horizontalOffset: MutableFloatState = mutableFloatStateOf(0.0f)

    public val verticalOffset: MutableFloatState = mutableFloatStateOf(0.0f)

    public fun isOpen(): Boolean = openState.value
}
