/*
 * Maps each in-app dialog kind to two functions: a condition check that takes an Injector and
 * yields a d_2<Boolean>, and a factory that builds the matching InAppDialog. Every constant
 * forwards its check to the static shouldShow of the same dialog class, so the enum keeps no state
 * of its own. DialogComposer runs conditionProvider for each named priority from DialogCreator and
 * pairs each result with its constant. dialogProvider is what turns a chosen constant into a
 * dialog that can be shown.
 */
package de.talvovio.meincongstar.shared.inappmessage

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.shared.inappmessage.dialogs.DataVolumeLowDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.FirebaseAppUpdateDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.InAppDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.MailInvalidDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.MailUnverifiedDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.MarketingPushPermissionDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.PlayStoreRatingDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.PrepaidBalanceLowDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.PrivacyUpdateDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.PushPermissionDialog
import de.talvovio.meincongstar.shared.inappmessage.dialogs.SpeedStepDownDialog

import rx.d_2

/**
 * Both properties are lambdas, so each conditionProvider call runs shouldShow again and each
 * dialogProvider call builds a new dialog object.
 */
enum class Dialog(
    val conditionProvider:(Injector) -> d_2<Boolean>,
    val dialogProvider:() -> InAppDialog
) {
    PRIVACY_UPDATE(
        { PrivacyUpdateDialog.shouldShow(
            it
        )
        },
        {
            // A new PrivacyUpdateDialog is built on every call, and the enum caches no instance.
            PrivacyUpdateDialog()
        }),
    MARKETING_PERMISSION({ MarketingPushPermissionDialog.shouldShow(
        it
    )
    },
        {
            MarketingPushPermissionDialog()
        }),
    PERMISSION_ANDROID_13({ PushPermissionDialog.shouldShow(
        it
    )
    },
        {
            PushPermissionDialog()
        }),
    PLAY_STORE_RATING({ PlayStoreRatingDialog.shouldShow(
        it
    )
    },
        { PlayStoreRatingDialog() }),
    FIREBASE_APP_UPDATE({ FirebaseAppUpdateDialog.shouldShow(
        it
    )
    },
        { FirebaseAppUpdateDialog() }),
    FIREBASE_DATA_VOLUME_LOW({ DataVolumeLowDialog.shouldShow(
        it
    )
    },
        { DataVolumeLowDialog() }),
    FIREBASE_MAIL_VERIFICATION_INVALID({ MailInvalidDialog.shouldShow(
        it
    )
    },
        { MailInvalidDialog() }),
    FIREBASE_MAIL_VERIFICATION_UNVERIFIED({ MailUnverifiedDialog.shouldShow(
        it
    )
    },
        { MailUnverifiedDialog() }),
    FIREBASE_PREPAID_TOP_UP_LOW({ PrepaidBalanceLowDialog.shouldShow(
        it
    )
    },
        { PrepaidBalanceLowDialog() }),
    FIREBASE_SPEED_STEP_DOWN({ SpeedStepDownDialog.shouldShow(
        it
    )
    },
        { SpeedStepDownDialog() }),
}
