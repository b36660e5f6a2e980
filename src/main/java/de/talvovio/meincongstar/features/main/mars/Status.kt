/*
 * Maps the integer status codes of an option or contract to a fixed set of statuses, each carrying
 * a display string, an icon, a sort rank, a group and whether it can be administered. Callers turn
 * a raw code into a Status with from or fromCode and then read its properties or render it as a
 * coloured state dot or icon drawable.
 */
package de.talvovio.meincongstar.features.main.mars

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.components.StateDot
import de.talvovio.meincongstar.shared.util.DrawableUtil

/**
 * Codes run from 0 to 19 and equal each entry's declaration position; sortOrder values 1 to 20 are
 * each used once, so sorting by them gives a total order independent of code.
 */
enum class Status(
    val code: Int,
    @StringRes val nameResId: Int,
    val isAdministrable: Boolean,
    @DrawableRes val iconResId: Int,
    val sortOrder: Int,
    val group: OptionStatusGroup,
) {
    /**
     * ORDERED is the only entry in the ORDERED group, and its sortOrder of 11 places it after the
     * pending-inactive statuses ranked 4 to 10.
     */
    ORDERED(0, R.string.ordered, false, R.drawable.status_pending_active, 11, OptionStatusGroup.ORDERED),
    ACTIVE(1, R.string.active, true, R.drawable.status_active, 1, OptionStatusGroup.ACTIVE),
    REJECTED(2, R.string.rejected, false, R.drawable.status_inactive, 17, OptionStatusGroup.INACTIVE),
    BLOCKED(3, R.string.blocked, false, R.drawable.status_inactive, 14, OptionStatusGroup.INACTIVE),
    BLOCK_REQUESTED(4, R.string.block_requested, false, R.drawable.status_pending_inactive, 4, OptionStatusGroup.INACTIVE),
    DEACTIVATION_REQUESTED(5, R.string.deactivation_requested, false, R.drawable.status_pending_inactive, 6, OptionStatusGroup.INACTIVE),
    INACTIVE(6, R.string.inactive, false, R.drawable.status_inactive, 15, OptionStatusGroup.INACTIVE),
    /**
     * ACTIVE, TERMINATION_PLACED and CANCELLATION_PLACED are the only administrable entries, the
     * only members of the ACTIVE group, and hold sortOrder 1, 2 and 3, so they sort first.
     */
    TERMINATION_PLACED(7, R.string.termination_placed, true, R.drawable.status_pending_inactive, 2, OptionStatusGroup.ACTIVE),
    UNBLOCKING_REQUESTED(8, R.string.unblocking_requested, false, R.drawable.status_pending_inactive, 5, OptionStatusGroup.INACTIVE),
    TERMINATED(9, R.string.terminated, false, R.drawable.status_inactive, 18, OptionStatusGroup.INACTIVE),
    ACTIVATION_REQUESTED(10, R.string.activation_requested, false, R.drawable.status_pending_active, 13, OptionStatusGroup.INACTIVE),
    DISPATCHED(11, R.string.dispatched, false, R.drawable.status_pending_active, 12, OptionStatusGroup.INACTIVE),
    CANCELLATION_PLACED(12, R.string.cancellation_placed, true, R.drawable.status_pending_inactive, 3, OptionStatusGroup.ACTIVE),
    CANCELED(13, R.string.canceled, false, R.drawable.status_inactive, 16, OptionStatusGroup.INACTIVE),
    NOT_AVAILABLE(14, R.string.not_available, false, R.drawable.status_inactive, 19, OptionStatusGroup.INACTIVE),
    DEFECT(15, R.string.defect, false, R.drawable.status_inactive, 20, OptionStatusGroup.INACTIVE),
    EXPORTED(16, R.string.exported, false, R.drawable.status_pending_inactive, 7, OptionStatusGroup.INACTIVE),
    COMPLETED(17, R.string.completed, false, R.drawable.status_pending_inactive, 8, OptionStatusGroup.INACTIVE),
    CONTRACT_MIGRATED(18, R.string.contract_migrated, false, R.drawable.status_pending_inactive, 9, OptionStatusGroup.INACTIVE),
    ABORTED(19, R.string.aborted, false, R.drawable.status_pending_inactive, 10, OptionStatusGroup.INACTIVE);

    /** Whether the contract is ordered or dispatched, i.e. not yet running. */
    fun isOrderedOrDispatched(): Boolean = this == ORDERED || this == DISPATCHED

    /**
     * Lookups scan entries linearly, which is fine for twenty values; a code such as 20 or -1
     * yields null rather than an exception.
     */
    companion object {
        // Returns null when no status has the given code
        @JvmStatic
        fun from(code: Int): Status? = entries.firstOrNull { it.code == code }

        /**
         * Delegates to from, so both names behave identically.
         */
        @JvmStatic
        fun fromCode(code: Int): Status? = from(code)
    }

    /**
     * Gives the constant name, for example "TERMINATION_PLACED", not the localized text behind
     * nameResId.
     */
    override fun toString(): String {
        return name
    }

    @Composable
    fun stateDotComposable(modifier: Modifier) {
        // The when lists every entry without an else, so a new status must be added to one of
        // these branches.
        when (this) {
            // Pending-active statuses get an outlined dot in the active colour, matching their
            // status_pending_active icons.
            ORDERED,
            ACTIVATION_REQUESTED,
            DISPATCHED,
                -> StateDot(
                modifier = modifier,
                color = colorResource(id = R.color.option_status_active),
                filled = false
            )

            // Only ACTIVE omits filled = false, so it is the one dot in the active colour drawn
            // with StateDot's default fill.
            ACTIVE ->
                StateDot(
                    modifier = modifier,
                    color = colorResource(id = R.color.option_status_active)
                )

            REJECTED,
            BLOCKED,
            INACTIVE,
            TERMINATED,
            CANCELED,
            NOT_AVAILABLE,
            DEFECT,
                -> StateDot(
                modifier = modifier,
                color = colorResource(id = R.color.option_status_inactive)
            )

            // Dot colour does not follow group: TERMINATION_PLACED and CANCELLATION_PLACED belong
            // to the ACTIVE group yet use the pending-inactive colour.
            BLOCK_REQUESTED,
            DEACTIVATION_REQUESTED,
            TERMINATION_PLACED,
            UNBLOCKING_REQUESTED,
            CANCELLATION_PLACED,
            EXPORTED,
            COMPLETED,
            CONTRACT_MIGRATED,
            ABORTED,
                -> StateDot(
                modifier = modifier,
                color = colorResource(id = R.color.option_status_pending_inactive)
            )
        }
    }

    /**
     * Resolves iconResId through DrawableUtil.getDrawable2 with the caller's context.
     */
    fun icon(context: Context): Drawable {
        return DrawableUtil.getDrawable2(context, iconResId)
    }
}
