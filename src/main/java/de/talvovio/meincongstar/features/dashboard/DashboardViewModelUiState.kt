/*
 * Builds the base UI state; the second argument, which the view model fills from contractLoading,
 * becomes isRefreshing.
 */
package de.talvovio.meincongstar.features.dashboard

internal fun uiState(
    winbackImageResource: Int?,
    offerNewContract: Boolean
) = DashboardScreen.DashboardUIState(
    imageResource = winbackImageResource,
    isRefreshing = offerNewContract
)
