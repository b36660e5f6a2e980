package de.talvovio.meincongstar.features.settings.communication

// Cancelling sends the same event as the change click, toggling the edit mode back.
internal suspend fun CommunicationSettingsViewModel.emitEditModeCancelEvent() {
    // Cancelling changes no permission state, only the edit mode.
    events.emit(CommunicationSettingsViewModel.ViewEvent.ToggleEditMode)
}
