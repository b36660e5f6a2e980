/*
 * Turns one ContractSummary into the display values of a contract list row: status text and icon,
 * end date, name, id, phone number, padding, background and avatar. The avatar is observed through
 * AvatarModel on an io thread, mapped to a drawable on the main thread and exposed as LiveData,
 * with a placeholder as fallback. A row counts as suggested when it is not selected and
 * suggestForSelection is true. Such a row gets a rounded GradientDrawable that three
 * ValueAnimators, started during construction, animate. cancelAnimations detaches and stops all
 * three animators.
 */
package de.talvovio.meincongstar.features.contracts

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.avatar.AvatarModel
import de.talvovio.meincongstar.features.contracts.avatar.ContractAvatarPicker
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.shared.util.ActivityLookup
import de.talvovio.meincongstar.shared.util.DrawableLoader
import de.talvovio.meincongstar.shared.util.asLiveData

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ContractItemViewModel(
    private val resources: Resources,
    private val contractSummary: ContractSummary,
    private val dateTimeFormatter: DateTimeFormatter,
    val isSelected: Boolean,
    avatarModel: AvatarModel,
    private val suggestForSelection: Boolean?,
    addExtraPadding: Boolean
) {

    companion object {
        /**
         * One interpolator instance is shared by the animators of every item.
         */
        private val interpolator = AccelerateDecelerateInterpolator()
    }

    val avatarData: LiveData<Drawable?>
    val hasAvatar: Boolean
    val isSuggested: Boolean
    val padding: Int
    val background: Drawable

    /**
     * The stroke width goes from the base dimension to double and back, so a 2 px base runs 2, 4,
     * 2 px between 950 and 1450 ms.
     */
    private val strokeAnimator = ValueAnimator.ofInt(
        resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width),
        resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width) * 2,
        resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width)
    ).apply {
        interpolator = ContractItemViewModel.interpolator
        startDelay = 950
        duration = 500
    }

    /**
     * This animator yields an expansion position from 0 up to the configured maximum, and
     * buildRippleColors turns each value into the fill colors.
     */
    private val rippleAnimator = ValueAnimator.ofInt(
        0,
        resources.getInteger(R.integer.contract_selection_suggestion_anim_ripple_max_expansion_count)
    ).apply {
        interpolator = ContractItemViewModel.interpolator
        startDelay = 950
        duration = 500
    }

    /**
     * The fill fades from the ripple color to transparent between 1280 and 1530 ms, so it overlaps
     * the last 170 ms of the other two animators.
     */
    private val colorAnimator = ValueAnimator.ofArgb(
        resources.getColor(R.color.contract_selection_suggestion_ripple_color, null),
        androidx.compose.ui.graphics.Color.Transparent.toArgb()
    ).apply {
        interpolator = ContractItemViewModel.interpolator
        startDelay = 1280
        duration = 250
    }

    private val avatarPlaceholder: Drawable?

    private fun getStateNameResId(): Int =
        contractSummary.status?.nameResId ?: android.R.string.cancel

    /**
     * This wraps the formatted date in the options_date_wrapper string and yields an empty string
     * when the summary has no termination date.
     */
    private val terminationDate: String
        get() {
            val terminationDate = contractSummary.terminationDate
            return terminationDate?.let {
                resources.getString(de.talvovio.meincongstar.R.string.options_date_wrapper, formatEndDate(it))
            } ?: ""
        }

    private val hasTerminationBeenPlaced: Boolean
        get() {
            return contractSummary.status == Status.TERMINATION_PLACED
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the animators
     * above already exist when createBackground is called here. The placeholder must also be
     * assigned before avatarData uses it.
     */
    init {
        avatarPlaceholder = ResourcesCompat.getDrawable(resources, R.drawable.avatar_placeholder, null)

        // With no msisdn, the LiveData holds only the placeholder. Otherwise a null result or a
        // null bitmap also maps to the placeholder.
        avatarData = contractSummary.msisdn?.let { msisdn ->
            avatarModel.observeAvatar(msisdn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { avatarResult ->
                    avatarResult?.bitmap?.let { BitmapDrawable(resources, it) } ?: avatarPlaceholder
                }
                .asLiveData(true)
        } ?: MutableLiveData<Drawable?>(avatarPlaceholder)


        hasAvatar = contractSummary.msisdn != null
        // A null or false suggestForSelection never marks the row as suggested, and neither does
        // selecting it.
        isSuggested = !isSelected && suggestForSelection == true
        background = if (!isSuggested) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            createBackground()
        }
        padding = if (addExtraPadding) {
            resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
        } else {
            0
        }
    }

    /**
     * A selected contract is never cancellable, even when its summary reports that it is
     * terminable.
     */
    fun isCancellable() = !isSelected && contractSummary.isTerminable()

    val statusIcon: Drawable
        get() = DrawableLoader.getDrawable(
            resources,
            contractSummary.status?.iconResId ?: R.drawable.status_inactive
        )

    val statusText: String
        get() {
            return if (hasTerminationBeenPlaced) {
                // The termination date is passed as a format argument only in the
                // TERMINATION_PLACED state. When the status is null, the name falls back to
                // android.R.string.cancel.
                resources.getString(getStateNameResId(), terminationDate)
            } else {
                resources.getString(getStateNameResId(), "")
            }
        }

    val terminationText: String
        get() {
            return if (hasTerminationBeenPlaced) {
                // For TERMINATION_PLACED the tracking text replaces the plain status name used in
                // every other state.
                resources.getString(de.talvovio.meincongstar.R.string.termination_placed_in_tracking)
            } else {
                resources.getString(getStateNameResId())
            }
        }

    val contractId: String
        get() {
            return contractSummary.id ?: ""
        }

    val contractName: String
        get() {
            return contractSummary.name ?: ""
        }

    private fun formatEndDate(endDate: LocalDate): String {
        return dateTimeFormatter.format(endDate)
    }

    fun openAvatarPicker(view: View) {
        val fragmentManager = ActivityLookup.findFragmentActivity(view)?.supportFragmentManager
        if (fragmentManager != null) {
            ContractAvatarPicker.show(
                fragmentManager,
                contractSummary.msisdn
            )
        }
    }

    // Get the phone number in full format
    val formattedPhoneNumber
        get() = contractSummary.msisdn?.toFormattedPhoneNumberString()

    val isActive: Boolean
        get() = contractSummary.isActive()

    // The list row's names (ListItemContractBinding, ContractItemView): the status line and its
    // icon, the end date and the name line. A contract summary carries no price.
    val status: String get() = statusText
    /**
     * Unlike terminationDate, this gives the bare formatted date, and null when no date is set.
     */
    val date: String? get() = contractSummary.terminationDate?.let { formatEndDate(it) }
    val statusIconRes: Int? get() = contractSummary.status?.iconResId
    /**
     * This is false for a null status, even though statusIcon still shows status_inactive in that
     * case.
     */
    val isStatusIconAvailable: Boolean get() = statusIconRes != null
    val isNameVisible: Boolean get() = contractName.isNotEmpty()
    /**
     * This always yields null whatever the context.
     */
    fun getPrice(context: Context): String? = null

    /**
     * The result has one color per expansion step, and the first expansionPosition entries get the
     * ripple color. For example, a maximum of 4 and position 2 give ripple, ripple, transparent,
     * transparent. Position 0 gives all transparent.
     */
    private fun buildRippleColors(expansionPosition: Int): IntArray {
        val maxExpansions = resources.getInteger(R.integer.contract_selection_suggestion_anim_ripple_max_expansion_count)
        val colors = ArrayList<Int>()
        repeat(maxExpansions) { i ->
            colors.add(
                if (i < expansionPosition) {
                    resources.getColor(R.color.contract_selection_suggestion_ripple_color, null)
                } else {
                    Color.TRANSPARENT
                }
            )
        }
        return colors.toIntArray()
    }

    private fun createBackground(): Drawable {
        val strokeColor = ResourcesCompat.getColor(resources, R.color.secondary, null)
        val background = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // The radius is in pixels and is measured from the centre set on the next line.
            gradientRadius = 1000f
            setGradientCenter(0.5f, 0.5f)
            setStroke(
                resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width),
                strokeColor
            )
            cornerRadius = resources.getDimensionPixelSize(R.dimen.default_card_radius).toFloat()
        }
        // Each update listener holds on to this drawable, so the animations keep writing to it
        // until cancelAnimations removes the listeners.
        strokeAnimator.addUpdateListener { animator ->
            (animator.animatedValue as? Int)?.let { background.setStroke(it, strokeColor) }
        }
        strokeAnimator.start()
        rippleAnimator.addUpdateListener { animator ->
            (animator.animatedValue as? Int)?.let { background.colors = buildRippleColors(it) }
        }
        rippleAnimator.start()
        colorAnimator.addUpdateListener { animator ->
            (animator.animatedValue as? Int)?.let { background.color = ColorStateList.valueOf(it) }
        }
        colorAnimator.start()
        return background
    }

    fun cancelAnimations() {
        // The listeners are removed before each cancel, so once this method has run, no stroke or
        // fill changes reach the background drawable.
        strokeAnimator.removeAllUpdateListeners()
        strokeAnimator.cancel()
        rippleAnimator.removeAllUpdateListeners()
        rippleAnimator.cancel()
        colorAnimator.removeAllUpdateListeners()
        colorAnimator.cancel()
    }
}
