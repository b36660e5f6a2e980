/*
 * Builds the friend zone screen's initial state once, from navigation arguments read out of
 * SavedStateHandle, and exposes it through _uiState. Missing arguments fall back to empty values.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FriendZoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing list becomes empty. The same list feeds both the state and getNextLevelIndex.
     */
    val discountLevels: List<Any?> = savedStateHandle.get<List<Any?>>("arg_discount_levels") ?: emptyList()

    /**
     * Built once at construction. For example, a stored width of 120f with a height of 0f, or with
     * no height, leaves the card size null.
     */
    val _uiState = MutableStateFactory.create(
        FriendZoneUiState(
            discountLevels,
            savedStateHandle.get<String>("arg_title") ?: "",
            savedStateHandle.get<String>("arg_description") ?: "",
            // the card size is only known when both dimensions are positive
            savedStateHandle.get<Float>("arg_friend_zone_card_width")
                ?.takeIf { it > 0f }
                ?.let { cardWidth ->
                    savedStateHandle.get<Float>("arg_friend_zone_card_height")
                        ?.takeIf { it > 0f }
                        ?.let { cardHeight -> CardSize(cardWidth, cardHeight) }
                },
            getNextLevelIndex(discountLevels)
        )
    )
}
