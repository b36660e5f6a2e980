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
    DATA_VOLUME_LOW(DialogName13, DialogName14),
    SPEED_STEP_DOWN(DialogName21, DialogName22),
    MAIL_INVALID(DialogName15, DialogName16),
    MAIL_UNVERIFIED(DialogName17, DialogName18),
    APP_UPDATE(DialogName1, DialogName2),
    PREPAID_TOP_UP_LOW(DialogName7, DialogName8),
    AIRSHIP_APP_OBSCURED(DialogName19, DialogName20),
    ;

    fun condition(injector: Injector): Any? = conditions(injector)

    fun createDialog(): DashboardDialog = dialog()
}
