package de.talvovio.meincongstar.features.esim

import androidx.annotation.StringRes

/**
 * What the eSIM button shows: its label (animated until dismissed), or nothing.
 */
sealed class RecommendationUiState {
    data class Visible(@StringRes val labelRes: Int, val animate: Boolean) : RecommendationUiState()

    data object Hidden : RecommendationUiState()
}
