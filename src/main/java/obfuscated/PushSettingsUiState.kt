/*
 * Holds push settings state: two switch models, whether the app settings dialog shows, that
 * dialog's message resource id, and whether the push setting is shown. Equality, hashing and text
 * are all value-based over these five fields, and equals compares them in declaration order after
 * identity and type checks.
 */
package obfuscated

@DataClassAnnotation
class PushSettingsUiState(
    val pushSettingsSwitch: TextSwitchModel,
    val marketingSwitch: TextSwitchModel,
    val showNavigateToAppSettingsDialog: Boolean,
    val appSettingsDialogMessageResId: Int,
    val showPushSetting: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushSettingsUiState) {
            return false
        }
        if (pushSettingsSwitch != other.pushSettingsSwitch) {
            return false
        }
        if (marketingSwitch != other.marketingSwitch) {
            return false
        }
        if (showNavigateToAppSettingsDialog != other.showNavigateToAppSettingsDialog) {
            return false
        }
        if (appSettingsDialogMessageResId != other.appSettingsDialogMessageResId) {
            return false
        }
        return showPushSetting == other.showPushSetting
    }

    /**
     * Folds the fields left to right as h*31 + next. For example, field hashes 1 and 2, false
     * (1237), resource id 5 and true (1231) give ((((31+2)*31+1237)*31+5)*31)+1231 = 2173246.
     */
    override fun hashCode(): Int {
        val pushHash = pushSettingsSwitch.hashCode() * 31
        val withDialogFlag = ((marketingSwitch.hashCode() + pushHash) * 31 +
            showNavigateToAppSettingsDialog.hashCode()) * 31
        val withResId = (appSettingsDialogMessageResId.hashCode() + withDialogFlag) * 31
        return showPushSetting.hashCode() + withResId
    }

    /**
     * Produces text such as PushSettingsUiState(pushSettingsSwitch=..., showPushSetting=true),
     * using each switch model's own toString.
     */
    override fun toString(): String {
        return StringBuilder("PushSettingsUiState(pushSettingsSwitch=").append(pushSettingsSwitch)
                .append(", marketingSwitch=").append(marketingSwitch)
                .append(", showNavigateToAppSettingsDialog=").append(showNavigateToAppSettingsDialog)
                .append(", appSettingsDialogMessageResId=").append(appSettingsDialogMessageResId)
                .append(", showPushSetting=")
            .append(showPushSetting).append(")").toString()
    }
}
