/*
 * Decides whether the communication card is shown and opens the communication settings screen.
 * refresh asks userPushRepositoryProvider whether the card should show and stores the answer in
 * cardVisible. uiState combines that flag with the skeleton handler's visibility flow.
 * setSkeletonVisible writes the skeleton handler's state, and visibility exposes the raw flag to
 * callers.
 */
package de.talvovio.meincongstar.features.settings.communication.card

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import obfuscated.CommunicationCardUiActions
import obfuscated.SkeletonHandler
import obfuscated.UserPushRepositoryProvider
import obfuscated.prepareRefresh

class CommunicationCardViewModel @Inject constructor(
    val navController: NavController,
    val skeletonHandler: SkeletonHandler,
    val userPushRepositoryProvider: UserPushRepositoryProvider
) : ViewModel(), CommunicationCardUiActions {

    /**
     * Starts false, so the card is hidden until the first refresh completes.
     */
    val cardVisible = MutableStateFlow(false)

    /**
     * Hidden takes priority over the skeleton, so a card that should not show never appears as
     * Refreshing. With Lazily sharing, collection starts at the first subscriber, and Hidden is
     * reported until the combined flow first emits.
     */
    val uiState: StateFlow<CommunicationCardUiState> =
        combine(cardVisible, skeletonHandler.skeletonVisible()) { visible, skeletonVisible ->
            when {
                !visible -> CommunicationCardUiState.Hidden
                skeletonVisible -> CommunicationCardUiState.Refreshing
                else -> CommunicationCardUiState.Visible
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, CommunicationCardUiState.Hidden)

    fun navigateToCommunicationSettings() {
        val arguments = Bundle()
        // The settings screen receives one content group under this key, so it opens on that
        // group.
        arguments.putStringArrayList("communication_settings_content_groups", arrayListOf("uebersicht"))
        navController.navigate("communication_settings", arguments)
    }

    override fun setSkeletonVisible(value: Boolean) {
        skeletonHandler.skeletonVisibleState.value = value
    }

    override suspend fun refresh(force: Boolean) {
        prepareRefresh()
        // A forced refresh passes a max age of 0 and a normal one passes 3600. How that age is
        // applied is left to shouldShowCard.
        val maxAge = if (force) 0 else 3600
        cardVisible.value = userPushRepositoryProvider.shouldShowCard(maxAge)
    }

    override fun visibility(): Flow<Boolean> = cardVisible
}
