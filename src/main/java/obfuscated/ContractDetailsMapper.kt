/*
 * Sends one four-argument call to one of eight branches chosen by kind. Each branch casts the
 * untyped arguments and the target to fixed types and builds a single result. Branch 0 resolves a
 * typeface, 1 builds the contract details screen state, and 2 derives a SIM order state. Branches
 * 3 and 4 build notification-settings and confirmation-code states, 5 moves a text selection to a
 * pressed point, 6 builds a form state, and any other kind builds the top-up options. Several
 * branches share one screen-state rule: a non-null error wins over loading, and loading wins over
 * idle. Only branches 0 and 5 assign fields of their target.
 */
package obfuscated

import android.content.res.Resources
import android.graphics.Typeface

import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus

import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * Combines four values into one result; [kind] picks the combination and [target] is the object it reads from.
 */
class ContractDetailsMapper(
    val kind: Int,
    val target: Any?
) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts its arguments without checking them first. A call whose arguments do not
     * match the types expected for its kind fails with an exception, as does a null passed where a
     * non-null cast is made.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            0 -> {
                val fontFamily = first as FontFamily?
                val fontWeight = second as FontWeight
                val fontStyle = third as FontStyle
                val fontSynthesis = fourth as FontSynthesis
                val intrinsics = target as TextIntrinsics
                val result = intrinsics.fontResolver.resolve(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                val typeface: Typeface
                // A result that is not Immutable is wrapped in a new TypefaceTracker that receives
                // the previous tracker, and the new tracker replaces the old one on the
                // intrinsics, so repeated resolves chain onto each other. An Immutable result is
                // used directly and leaves the tracker untouched.
                if (result !is TypefaceResult.Immutable) {
                    val tracker = TypefaceTracker(result, intrinsics.typefaceTracker)
                    intrinsics.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                typeface
            }

            // Branch 1 merges the phone number, contract, loading flag and optional error into the
            // contract details state. A null contract still yields a state, with the card fields
            // null or empty and the badge color unspecified.
            1 -> {
                val phoneNumber = first as String?
                val contract = second as ContractDetails?
                val isLoading = third as Boolean
                val viewModel = target as ContractDetailsViewModel
                val contractType = contract?.tariff?.contractType
                // Only prepaid contracts show their prepaid items as the balance. Every other
                // contract type, and a null contract, get an empty stable list.
                val balance = if (contractType == ContractType.PRE_PAID) {
                    contract?.prepaidInfo?.items?.toStableList()
                } else {
                    emptyList<Any?>().toStableList()
                }
                val formatter = viewModel.detailsFormatter
                // The pattern joins two values with a non-breaking space, so the two parts of the
                // name are not split across lines.
                val ownerName = contract?.owner?.format("%1\$s\u00a0%2\$s")
                val contractName = contract?.name ?: ""
                val statusIcon = StatusBadges.statusIcon(contract?.status, contract?.renewalDate)
                val statusText = StatusBadges.statusText(contract?.status, contract?.renewalDate)
                val status = contract?.status
                // Without a status, the text color stays null while the badge color falls back to
                // UiColor.Unspecified.
                val statusTextColor = if (status != null) StatusBadges.statusTextColor(status) else null
                val statusColor = if (status != null) StatusBadges.statusColor(status) else UiColor.Unspecified
                val badge = StatusBadge(statusIcon, statusText, statusTextColor, statusColor)
                val dateFormatter: DateTimeFormatter = formatter.dateFormatter
                val startDate = contract?.startDate?.let { dateFormatter.format(it) }
                // A renewal date is hidden once termination has been placed, even when the
                // contract still carries one.
                val renewalDate = if (contract?.status != Status.TERMINATION_PLACED) {
                    contract?.renewalDate?.let { dateFormatter.format(it) }
                } else {
                    null
                }
                // Only contracts that are not prepaid show an earliest end date. When such a
                // contract has none, the resource text for a missing earliest end date is shown,
                // so the row is not blank.
                val earliestEndDate = if (contract != null && contract.tariff.contractType != ContractType.PRE_PAID) {
                    val date = contract.earliestEndDate
                    if (date == null) {
                        formatter.resources.getString(de.talvovio.meincongstar.R.string.contract_details_card_value_no_earliest_end_date)
                    } else {
                        dateFormatter.format(date)
                    }
                } else {
                    null
                }
                val minimumTerm = contract?.minimumTerm
                val terminationDate = contract?.terminationDate?.let { dateFormatter.format(it) }
                // Only the presence of each link is passed on; the card receives booleans, not the
                // link objects.
                val hasTerminationLink = contract?.links?.terminationLink != null
                val portingDate = contract?.portingDate?.let { dateFormatter.format(it) }
                val hasPortingLink = contract?.links?.portingLink != null
                val card = ContractDetailsUiState.Card(
                    ownerName, contractName, phoneNumber, badge, startDate, renewalDate, earliestEndDate,
                    minimumTerm, terminationDate, portingDate, hasTerminationLink, hasPortingLink
                )
                // The SIM section is hidden when there is no contract, and the third field of the
                // section state is always null here.
                val showSimSection = contract != null && contract.showSimSection
                val simCards = contract?.simCards ?: emptyList()
                val sims = SimSectionState(showSimSection, simCards, null, contract?.prepaidInfo)
                // An error passed as the fourth argument takes precedence. Otherwise isLoading
                // picks a new Loading instance on each call, and false picks Idle. Example: an
                // error with isLoading true still gives the error.
                val screenState = fourth as ScreenState.Error? ?: if (isLoading) ScreenState.Loading() else ScreenState.Idle
                ContractDetailsUiState(card, sims, screenState, balance)
            }

            // Branch 2 picks the SIM order state from the eSim map, the legitimation state and the
            // subscription, reading the current state from the view model.
            2 -> {
                val eSimMap = second as Map<*, *>
                val legitimation = third as LegitimationState?
                val subscription = fourth as Subscription?
                val viewModel = target as OrderStateViewModel
                // The eSim entry is found by subscription id and is null when the map has no entry
                // for it.
                val eSim = eSimMap[subscription?.id] as EsimDetails?
                val current = viewModel.orderState.value
                // Once the view model is in ActivationRequested it stays there, both here when
                // there is no subscription and as the first check below.
                if (subscription == null && current is SimOrderState.ActivationRequested) {
                    SimOrderState.ActivationRequested
                } else if (subscription == null) {
                    SimOrderState.None
                } else {
                    val contractType = subscription.contract.type
                    val isPostPaid = contractType == ContractType.POST_PAID
                    val legitimationPending = legitimation?.status == LegitimationState.Phase.LEGITIMATION_PENDING
                    val resultPending = legitimation?.status == LegitimationState.Phase.RESULT_PENDING
                    val isEsim = subscription.simType == SimType.ESIM
                    // An eSim counts as allocated or ready only when the subscription's SIM type
                    // is ESIM; a physical SIM never reaches those two states.
                    val esimAllocated = isEsim && eSim?.status == ESimStatus.ALLOCATED
                    val esimReady = if (isEsim) {
                        val esimStatus = eSim?.status
                        ESimStatus.READY_FOR_ACTIVATION == esimStatus || ESimStatus.READY_FOR_ACTIVATION_MNPIN == esimStatus
                    } else {
                        false
                    }
                    val status = subscription.status
                    // A dispatched prepaid SIM counts as awaiting activation, while a dispatched
                    // postpaid SIM maps to Dispatched.
                    val activationRequested = status == Status.ACTIVATION_REQUESTED ||
                        (status == Status.DISPATCHED && contractType == ContractType.PRE_PAID)
                    val dispatchedPostPaid = status == Status.DISPATCHED && isPostPaid
                    Diagnostics.mark()
                    // The checks run in priority order and the first match wins: legitimation
                    // steps beat eSim states, and eSim states beat Active. Example: a dispatched
                    // prepaid physical SIM that is not active and has no legitimation yields
                    // ActivationRequested, while the same SIM marked active yields Active. A
                    // dispatched SIM of any other contract type ends in None.
                    when {
                        current is SimOrderState.ActivationRequested -> SimOrderState.ActivationRequested
                        legitimationPending -> SimOrderState.LegitimationPending
                        resultPending -> SimOrderState.ResultPending
                        esimAllocated -> SimOrderState.EsimAllocated(
                            smdpAddress = eSim?.smdpAddress,
                            matchingId = eSim?.matchingId
                        )
                        esimReady -> SimOrderState.EsimReadyForActivation(
                            smdpAddress = eSim?.smdpAddress,
                            matchingId = eSim?.matchingId
                        )
                        subscription.isActive -> SimOrderState.Active
                        activationRequested -> SimOrderState.ActivationRequested
                        dispatchedPostPaid -> SimOrderState.Dispatched
                        status == Status.ORDERED -> SimOrderState.Ordered
                        else -> SimOrderState.None
                    }
                }
            }

            // Branch 3 shows a null marketing flag as switched off and turns a null position into
            // 0. The permission hint comes straight from the view model.
            3 -> {
                val pushEnabled = first as Boolean
                val marketingEnabled = second as Boolean?
                val systemEnabled = third as Boolean
                val position = fourth as Int?
                val viewModel = target as NotificationSettingsViewModel
                // Each switch is built from two string resources, a fixed text label and its
                // current enabled flag.
                val pushSwitch = SettingSwitch(
                    de.talvovio.meincongstar.R.string.settings_push_notification_enabled_description,
                    "push notification",
                    pushEnabled,
                    de.talvovio.meincongstar.R.string.settings_push_notification_enabled_switch_title
                )
                val marketingSwitch = SettingSwitch(
                    de.talvovio.meincongstar.R.string.settings_marketing_switch_text,
                    "marketing push notification",
                    marketingEnabled ?: false,
                    de.talvovio.meincongstar.R.string.privacy_marketing_title
                )
                NotificationSettingsUiState(pushSwitch, marketingSwitch, systemEnabled, position ?: 0, viewModel.showPermissionHint)
            }

            // Branch 4 takes the error from the third argument and the code targets from the
            // fourth, unlike the other screen-state branches.
            4 -> {
                val selectedIndex = first as Int?
                val isLoading = second as Boolean
                val codeTargets = fourth as List<*>
                val viewModel = target as ConfirmationCodeViewModel
                val screenState = third as ScreenState.Error? ?: if (isLoading) ScreenState.Loading() else ScreenState.Idle
                // The subtitle stays empty for no targets, and one target and several targets use
                // different strings. Example: two targets give the multiple-targets subtitle.
                var subtitle = ""
                val resources: Resources = viewModel.resources
                if (codeTargets.size == 1) {
                    subtitle = resources.getString(de.talvovio.meincongstar.R.string.fair_request_confirmation_code_subtitle_one_target)
                } else if (codeTargets.size > 1) {
                    subtitle = resources.getString(de.talvovio.meincongstar.R.string.fair_request_confirmation_code_subtitle_multiple_targets)
                }
                ConfirmationCodeUiState(screenState, subtitle, codeTargets, selectedIndex)
            }

            // Branch 5 moves the selection to a pressed point and always returns Unit.
            5 -> {
                val isInTouchMode = first as Boolean
                val coordinates = second as LayoutNodeCoordinates
                val offset = third as PointerOffset
                val adjustment = fourth as SelectionAdjustment
                // Width and height arrive packed in one Long: the upper 32 bits give the right
                // edge and the lower 32 bits give the bottom. Example: a size of (300 shl 32) or
                // 120 gives the bounds 0, 0, 300, 120.
                val size = coordinates.layoutSize()
                val bounds = Bounds(
                    0.0f,
                    0.0f,
                    (size shr 32).toInt().toFloat(),
                    (size and 0xffffffffL).toInt().toFloat()
                )
                // A point outside the layout is clamped onto its bounds, so the point passed on
                // lies within the layout. A point inside or on the edge is used as it is.
                val position = if (!RectMath.containsInclusive(offset.packedValue, bounds)) {
                    OffsetMath.coerceIn(offset.packedValue, bounds)
                } else {
                    offset.packedValue
                }
                val controller = target as SelectionController
                val containerPosition = controller.convertToContainerCoordinates(coordinates, position)
                // Skip unspecified positions (both coordinates NaN)
                if ((0x7fffffff7fffffffL and containerPosition) != 9205357640488583168L) {
                    // The controller is updated in this order: touch mode is set, the drag start
                    // is cleared, and the selection is updated with PointerOffset.Unspecified as
                    // its second position. Then dragging is ended and the toolbar is refreshed and
                    // shown.
                    controller.setInTouchMode(isInTouchMode)
                    controller.dragBeginPosition = null
                    controller.updateSelection(containerPosition, PointerOffset.Unspecified, false, adjustment)
                    androidx.compose.ui.focus.u.d(controller.focusRequester)
                    controller.isDragging = false
                    controller.updateSelectionToolbar()
                    controller.showToolbar = true
                }
                Unit
            }

            // Branch 6 builds the form state from the view model's fixed title and subtitle; the
            // entered value and the input may be null.
            6 -> {
                val isLoading = first as Boolean
                val input = second as FormInput?
                val value = third as String?
                val viewModel = target as DetailsFormViewModel
                val screenState = fourth as ScreenState.Error? ?: if (isLoading) ScreenState.Loading() else ScreenState.Idle
                DetailsFormUiState(screenState, viewModel.title, viewModel.subtitle, value, input)
            }

            else -> {
                // This default branch handles every kind outside 0 to 6 and builds the top-up
                // choices.
                val cashCodeAvailable = first as Boolean
                val isProcessing = second as Boolean
                val isLoading = third as Boolean
                val viewModel = target as TopUpViewModel
                val screenState = fourth as ScreenState.Error? ?: if (isLoading) ScreenState.Loading() else ScreenState.Idle
                // The options keep their display order: direct debit first, cash code only when
                // available, and comfort top-up last. The list therefore always holds two or three
                // entries.
                val options = ArrayList<TopUpUiState.Option>()
                Diagnostics.mark()
                val resources: Resources = viewModel.resources
                val directDebitTitle = resources.getString(de.talvovio.meincongstar.R.string.top_up_direct_debit_title)
                val directDebitText = resources.getString(de.talvovio.meincongstar.R.string.top_up_subline)
                val directDebit = TopUpMethod.DirectDebit
                val directDebitTags = TrackingTags(
                    "top up title direct debit", "top up text direct debit", "top up icon direct debit"
                )
                options.add(TopUpUiState.Option(directDebitTitle, directDebitText, directDebit, directDebitTags))
                if (cashCodeAvailable) {
                    val cashCodeTitle = resources.getString(de.talvovio.meincongstar.R.string.top_up_cash_code_title)
                    val cashCodeText = resources.getString(de.talvovio.meincongstar.R.string.top_up_cash_code_description)
                    val cashCode = TopUpMethod.CashCode
                    val cashCodeTags = TrackingTags(
                        "top up title cash code", "top up text cash code", "top up icon cash code"
                    )
                    options.add(TopUpUiState.Option(cashCodeTitle, cashCodeText, cashCode, cashCodeTags))
                }
                val comfortTitle = resources.getString(de.talvovio.meincongstar.R.string.comfort_topup_title)
                val comfortText = resources.getString(de.talvovio.meincongstar.R.string.comfort_topup_start_description)
                val comfort = TopUpMethod.ComfortTopUp
                val comfortTags = TrackingTags(
                    "top up title comfort top up", "top up text comfort top up", "top up icon comfort top up"
                )
                options.add(TopUpUiState.Option(comfortTitle, comfortText, comfort, comfortTags))
                TopUpUiState(options, screenState, isProcessing)
            }
        }
    }

}
