/*
 * Renders the SMS and telephony consumption cards. Each card has two composables. The one taking a
 * test tag suffix gets its view model from LocalScreen.current. It picks the card state from a
 * fixed sample in Preview mode, or otherwise from the view model's combinedStateFlow. It also
 * builds the details icon and requests loading on ON_CREATE, then passes everything to the
 * overload that takes a state. That overload draws nothing, a skeleton or the content through
 * SkeletonLayout, and picks the large or small card layout by displayOptions.id.
 */
package de.talvovio.meincongstar.features.consumption.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.LifecycleEvent
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.SkeletonLayout
import de.talvovio.meincongstar.features.consumption.component.CardEvents
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardLarge
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardSmall
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType
import obfuscated.AppTheme
import obfuscated.CardDisplay
import obfuscated.CardIcon
import obfuscated.CardMode
import obfuscated.CardState
import obfuscated.CardTextStyles
import obfuscated.FairTheme
import obfuscated.ProgressInfo
import obfuscated.SmsConsumptionViewModel

/**
 * Entry point for the SMS card that is bound to its view model.
 */
@Composable
fun SmsView(
    displayOptions: CardDisplay,
    testTagSuffix: String,
) {
    val smsConsumptionViewModel by LocalScreen.current.viewModels<SmsConsumptionViewModel>()

    // In Preview mode the card shows this sample instead of view model data, with progress 0.66f
    // matching the label "66". The view model is still obtained and loadInitial is still
    // requested.
    val cardState: CardState? = if (displayOptions.mode == CardMode.Preview) {
        // Sample card state with fixed placeholder values
        CardState(
            SmsTelephonyCardType.SMS,
            stringResource(R.string.consumption_sms_title),
            stringResource(
                R.string.consumption_sms_remaining_description_value,
                100
            ),
            ProgressInfo(
                label = "66",
                unit = stringResource(R.string.consumption_sms_title),
                progress = 0.66f
            ),
            AppTheme.textStyles.run { CardTextStyles(largestValue, smallestValue) },
        )
    } else {
        // This can be null, for example before data is available. A null state with the skeleton
        // flag off draws nothing.
        smsConsumptionViewModel.combinedStateFlow.collectAsStateWithLifecycle().value
    }

    // The showPrivateNumber flag becomes the skeleton switch. When it is true, a skeleton is shown
    // whether or not the state is null.
    val isPrivateNumber = smsConsumptionViewModel.showPrivateNumber.collectAsStateWithLifecycle().value

    // An icon from displayOptions always wins. Without one, the details icon appears only when
    // isButtonEnabled is true. A null state or a disabled button gives null, so the card has no
    // navigation icon.
    val onSmsClick = displayOptions.icon
        ?: if (cardState?.isButtonEnabled == true) CardIcon(
            icon = {
                NavigateToDetailsIcon(
                    SmsTelephonyCardType.SMS,
                    testTagSuffix
                )
            },
            contentDescription = R.string.consumption_sms_navigate_to_details_content_description
        ) {
            // Tapping the icon reports the SMS card as selected to the view model.
            smsConsumptionViewModel.sendEvent(CardEvents.CardSelected(SmsTelephonyCardType.SMS))
        } else {
            null
        }

    LifecycleEvent(Lifecycle.Event.ON_CREATE) {
        // The load is requested through LifecycleEvent for ON_CREATE, not directly during
        // composition.
        smsConsumptionViewModel.loadInitial()
    }

    SmsView(
        state = cardState,
        displayOptions = displayOptions,
        showSmsCardSkeleton = isPrivateNumber,
        onSmsClick = onSmsClick,
    )
}

/**
 * Overload that takes a state and needs no view model. Its default icon uses an empty test tag
 * suffix and no content description.
 */
@Composable
fun SmsView(
    state: CardState? = null,
    displayOptions: CardDisplay,
    showSmsCardSkeleton: Boolean = false,
    onSmsClick: CardIcon? = CardIcon(
        icon = { NavigateToDetailsIcon(SmsTelephonyCardType.SMS, "") },
        contentDescription = null
    ),
) {
    // With a null state and the skeleton off, nothing is drawn. With a null state and the skeleton
    // on, showContent is false, so only the skeleton appears.
    if (state != null || showSmsCardSkeleton) {
        SkeletonLayout(
            showSkeleton = showSmsCardSkeleton,
            showContent = state != null,
            modifier = displayOptions.modifier
        ) { cardModifier ->
            if (displayOptions.id == "smsLarge") {
                // Only the exact id "smsLarge" selects the large card. Any other id falls back to
                // the small card.
                SmsTelephonyCardLarge(
                    cardState = state,
                    modifier = cardModifier,
                    onNavigateToDetails = onSmsClick,
                )
            } else {
                SmsTelephonyCardSmall(
                    cardState = state,
                    modifier = cardModifier,
                    onNavigateToDetails = onSmsClick,
                )
            }
        }
    }
}

/**
 * Telephony version of the SMS entry point with the same flow. Its sample uses the telephony
 * volume unit, while the SMS sample reuses the SMS title string as its unit.
 */
@Composable
fun TelephonyView(
    displayOptions: CardDisplay,
    testTagSuffix: String,
) {
    val telephonyConsumptionViewModel by LocalScreen.current.viewModels<TelephonyConsumptionViewModel>()

    val cardState = if (displayOptions.mode == CardMode.Preview) {
        // Sample card state with fixed placeholder values
        CardState(
            SmsTelephonyCardType.TELEPHONY,
            stringResource(R.string.consumption_telephony_title),
            stringResource(
                R.string.consumption_telephony_remaining_description_value,
                100
            ),
            ProgressInfo(
                label = "66",
                unit = stringResource(R.string.consumption_telephony_volume_unit),
                progress = 0.66f
            ),
            AppTheme.textStyles.run { CardTextStyles(largestValue, smallestValue) },
        )
    } else {
        telephonyConsumptionViewModel.combinedStateFlow.collectAsStateWithLifecycle().value
    }

    val showPrivateNumber = telephonyConsumptionViewModel.showPrivateNumber.collectAsStateWithLifecycle().value

    // Same precedence as the SMS icon: the displayOptions icon, then the details icon only when
    // isButtonEnabled is true, otherwise null.
    val onTelephonyClick = displayOptions.icon ?: if (cardState?.isButtonEnabled == true) CardIcon(
        icon = {
            NavigateToDetailsIcon(
                SmsTelephonyCardType.TELEPHONY,
                testTagSuffix
            )
        },
        contentDescription = R.string.consumption_telephony_navigate_to_details_content_description
    ) {
        // Tapping the icon reports the telephony card as selected.
        telephonyConsumptionViewModel.sendEvent(CardEvents.CardSelected(SmsTelephonyCardType.TELEPHONY))
    } else null

    LifecycleEvent(Lifecycle.Event.ON_CREATE) {
        // Requested on ON_CREATE, including in Preview mode, where the loaded data is not
        // displayed.
        telephonyConsumptionViewModel.loadInitial()
    }

    TelephonyView(
        state = cardState,
        displayOptions = displayOptions,
        showTelephonyCardSkeleton = showPrivateNumber,
        onTelephonyClick = onTelephonyClick,
    )
}

/**
 * Telephony counterpart of the SMS overload that takes a state, with the same defaults.
 */
@Composable
fun TelephonyView(
    state: CardState? = null,
    displayOptions: CardDisplay,
    showTelephonyCardSkeleton: Boolean = false,
    onTelephonyClick: CardIcon? = CardIcon(
        icon = { NavigateToDetailsIcon(SmsTelephonyCardType.TELEPHONY, "") },
        contentDescription = null
    ),
) {
    // The same visibility rules as the SMS card apply: nothing is drawn unless there is a state or
    // the skeleton is on.
    if (state != null || showTelephonyCardSkeleton) {
        SkeletonLayout(
            showSkeleton = showTelephonyCardSkeleton,
            showContent = state != null,
            modifier = displayOptions.modifier
        ) { cardModifier ->
            if (displayOptions.id == "telephonyLarge") {
                // Only the exact id "telephonyLarge" selects the large card. Any other id falls
                // back to the small card.
                SmsTelephonyCardLarge(
                    cardState = state,
                    modifier = cardModifier,
                    onNavigateToDetails = onTelephonyClick,
                )
            } else {
                SmsTelephonyCardSmall(
                    cardState = state,
                    modifier = cardModifier,
                    onNavigateToDetails = onTelephonyClick,
                )
            }
        }
    }
}

/**
 * Arrow icon used as the navigation affordance in the card header. It is decorative, with a null
 * content description, and the card's CardIcon carries the description.
 */
@Composable
fun NavigateToDetailsIcon(
    type: SmsTelephonyCardType,
    testTagSuffix: String
) {
    // The test tag combines the lowercased enum name with the suffix. For example, TELEPHONY with
    // suffix "home" gives "telephony card header icon home", and an empty suffix leaves a trailing
    // space.
    Image(
        modifier = Modifier
            .testTag("${type.name.lowercase()} card header icon $testTagSuffix")
            .padding(AppTheme.spacing.large),
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            color = FairTheme.colors.secondaryVariant
        )
    )
}
