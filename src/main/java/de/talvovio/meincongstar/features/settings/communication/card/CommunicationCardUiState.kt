/*
 * The communication card is in one of three display states: hidden, refreshing behind a skeleton,
 * or visible.
 */
package de.talvovio.meincongstar.features.settings.communication.card

sealed class CommunicationCardUiState {
    object Hidden : CommunicationCardUiState()
    object Refreshing : CommunicationCardUiState()
    object Visible : CommunicationCardUiState()
}
