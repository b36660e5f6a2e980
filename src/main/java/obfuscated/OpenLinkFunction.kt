package obfuscated

import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.domain.Link
import kotlinx.coroutines.launch

/** Handles [traffic]: launches the current [Link] with the current activity, if both are available. */
internal fun TariffInfoViewModel.unlockSimCard(traffic: TariffInfoTrafficAction) = when (traffic) {
    // Does nothing when dataState holds no link or no activity is current; the unlock runs in
    // viewModelScope.
    TariffInfoTrafficAction.OpenLink -> {
        (dataState.value as Link?)?.let { simCardLink ->
            uiCommands.getCurrentActivity()?.let { activity ->
                viewModelScope.launch {
                    simCardInteractor.unlockSimCard(simCardLink, activity)
                }
            }
        }
    }
}
