package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.feature.storerating.dialog.PlayStoreRatingDialog
import obfuscated.DashboardDialog
import obfuscated.Injector

/**
 * The dialogs of the in-app dialog queue, by the names under which they are kept: each with the
 * condition (a flow of whether it applies) and the dialog it shows.
 */
enum class DialogName(
    private val conditions: (Injector) -> Any?,
    private val dialog: () -> DashboardDialog,
) {
    PLAY_STORE_RATING({ PlayStoreRatingDialog.getCondition(it) }, { PlayStoreRatingDialog() }),
    DATA_VOLUME_LOW(DataVolumeLowDialogCondition, DataVolumeLowDialogFactory),
    SPEED_STEP_DOWN(SpeedStepDownDialogCondition, SpeedStepDownDialogFactory),
    MAIL_INVALID(MailInvalidDialogCondition, MailInvalidDialogFactory),
    MAIL_UNVERIFIED(MailUnverifiedDialogCondition, MailUnverifiedDialogFactory),
    APP_UPDATE(InfoDialogCondition, InfoDialogFactory),
    PREPAID_TOP_UP_LOW(HintDialogCondition, HintDialogFactory),
    AIRSHIP_APP_OBSCURED(WarningDialogCondition, WarningDialogFactory),
    ;

    fun condition(injector: Injector): Any? = conditions(injector)

    fun createDialog(): DashboardDialog = dialog()
}
