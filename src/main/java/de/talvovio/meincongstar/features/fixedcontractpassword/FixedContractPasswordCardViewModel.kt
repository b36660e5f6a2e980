/*
 * Decides whether the fixed contract password card shows, and in which form. uiState combines the
 * skeleton handler's loading flag with the selected contract, and isAvailable reports whether that
 * state is anything but Invisible. setLoading forwards to the skeleton handler, and refresh does
 * nothing.
 */
package de.talvovio.meincongstar.features.fixedcontractpassword

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.util.combineState
import de.talvovio.meincongstar.core.util.mapState
import javax.inject.Inject
import obfuscated.LifecycleViewModel
import obfuscated.LoadableCard
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

internal class FixedContractPasswordCardViewModel @Inject constructor(
    val navController: NavController,
    selectedContractRepository: SelectedContractRepository,
    private val skeletonHandler: SkeletonHandler
) : LifecycleViewModel(), LoadableCard {

    /**
     * Example: password enabled while loading gives Loading, enabled and not loading gives
     * Visible, and a null contract or a flag that is not true gives Invisible whatever the loading
     * state. With SharingStarted.Lazily the state stays Invisible until the first collector
     * arrives.
     */
    val uiState: StateFlow<FixedContractPasswordCardState> = combineState(
        skeletonHandler.loadingState(),
        selectedContractRepository.observeContract()
    ) { isLoading, selectedContract ->
        if (selectedContract?.fixedContractPassword?.isEnabled == true) {
            if (isLoading) {
                FixedContractPasswordCardState.Loading
            } else {
                FixedContractPasswordCardState.Visible
            }
        } else {
            FixedContractPasswordCardState.Invisible
        }

    }.stateIn(viewModelScope, SharingStarted.Lazily, FixedContractPasswordCardState.Invisible)

    override fun setLoading(isLoading: Boolean) {
        skeletonHandler.forceLoading(isLoading)
    }

    override suspend fun refresh(force: Boolean) {
    }

    /**
     * Each read calls mapState again on uiState.
     */
    override val isAvailable: StateFlow<Boolean>
        get() = mapState({ it != FixedContractPasswordCardState.Invisible }, uiState)
}
