package obfuscated

@YX7
data class AppSettingsUiState(
    val loginSwitch: TextSwitchModel,
    val appLockedSwitch: TextSwitchModel,
    val trackingSwitch: TextSwitchModel,
    val isPermanentLoginDialogVisible: Boolean,
    val isAppLockedInfoVisible: Boolean,
)
