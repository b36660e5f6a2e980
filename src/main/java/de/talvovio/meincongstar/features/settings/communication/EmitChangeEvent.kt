/*
 * Emits ToggleEditMode on the events flow, which switches edit mode.
 */
package de.talvovio.meincongstar.features.settings.communication

internal suspend fun CommunicationSettingsViewModel.emitChangeEvent() {
    events.emit(CommunicationSettingsViewModel.ViewEvent.ToggleEditMode)
}
