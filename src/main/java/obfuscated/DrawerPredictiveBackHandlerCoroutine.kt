package obfuscated

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a predictive-back gesture for a drawer. Each back event from the emitter updates the
 * predictive-back state through updateMateOpenDensityProgress. If the gesture is cancelled, the
 * state is reset. Whether the flow ends or is cancelled, a still-open state is settled by
 * expandOrHide in a separate coroutine, and the drawer is then closed.
 */
private suspend fun DrawerPredictiveBackHandlerCoroutine(
    backEvent: Emitter<BackEvent>,
    drawerPredictiveBackState: DrawerPredictiveBackState,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    isRtl: Boolean,
    maxScaleXDistanceGrow: SliderMetric,
    maxScaleXDistanceShrink: SliderMetric,
    maxScaleYDistance: SliderMetric
) {
    try {
        backEvent.collect { event ->
            updateMateOpenDensityProgress(
                drawerPredictiveBackState = drawerPredictiveBackState,
                isRtl = isRtl,
                viewport = maxScaleXDistanceGrow,
                menuButtonPosition = maxScaleXDistanceShrink,
                progress = maxScaleYDistance,
                newValue = event
            )
        }
    } catch (e: CancellationException) {
        // Only cancellation is caught here; any other exception still passes through finally and
        // is then rethrown.
        drawerPredictiveBackState.reset()
    } finally {
        if (drawerPredictiveBackState.isOpen()) {
            // Launching in coroutineScope lets expandOrHide run even though this coroutine may
            // itself be cancelled.
            coroutineScope.launch {
                drawerPredictiveBackState.expandOrHide()
            }
        }
        drawerState.close()
    }
}
