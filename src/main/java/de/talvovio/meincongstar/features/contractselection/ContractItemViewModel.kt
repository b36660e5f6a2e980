/*
 * Prepares the display values for one row of the contract-selection list: its avatar, whether it
 * is highlighted, its background and its horizontal margin. The avatar comes from the avatar
 * model's stream for the contract's msisdn. Each file is decoded off the main thread and delivered
 * on it, and the placeholder stands in whenever there is no id, no file or no decodable image. A
 * highlighted row gets a GradientDrawable driven by the three animators built in the init block:
 * one pulses the stroke, one grows the ripple radius and one fades the fill. Properties initialise
 * top to bottom, so the animators exist before the background uses them.
 */
package de.talvovio.meincongstar.features.contractselection

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.avatar.AvatarModel
import de.talvovio.meincongstar.shared.util.RXLiveData
import java.time.format.DateTimeFormatter
import rx.android.schedulers.AndroidSchedulers
import obfuscated.AvatarFile
import obfuscated.ContractSummary
import rx.schedulers.Schedulers

class ContractItemViewModel(
    private val resources: Resources,
    val contractSummary: ContractSummary,
    val dateTimeFormatter: DateTimeFormatter,
    val isExcluded: Boolean,
    avatarModel: AvatarModel,
    isHighlighted: Boolean?,
    addsDefaultMargin: Boolean
) {

    val strokeAnimator: ValueAnimator

    val rippleExpansionAnimator: ValueAnimator

    val rippleColorAnimator: ValueAnimator

    // The animators must exist before the highlighted background below attaches to them.
    init {
        // The stroke goes from the base width to double and back to the base. With a 4 px base it
        // runs 4 → 8 → 4 over 500 ms, after a 950 ms delay.
        strokeAnimator = ValueAnimator.ofInt(
            resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width),
            resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width) * 2,
            resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width)
        ).apply {
            interpolator = ContractItemViewModel.interpolator
            startDelay = 950
            duration = 500
        }

        // Counts from 0 up to the configured number of expansion steps, with the same delay and
        // duration as the stroke, so the ripple grows while the stroke pulses.
        rippleExpansionAnimator = ValueAnimator.ofInt(
            0,
            resources.getInteger(R.integer.contract_selection_suggestion_anim_ripple_max_expansion_count)
        ).apply {
            interpolator = ContractItemViewModel.interpolator
            startDelay = 950
            duration = 500
        }

        // Fades from the ripple colour to transparent between 1280 ms and 1530 ms. It starts 330
        // ms after the other two animators and ends 80 ms after them (950 + 500 = 1450).
        rippleColorAnimator = ValueAnimator.ofArgb(
            resources.getColor(R.color.contract_selection_suggestion_ripple_color, null),
            Color.TRANSPARENT
        ).apply {
            interpolator = ContractItemViewModel.interpolator
            startDelay = 1280
            duration = 250
        }
    }

    private val avatarId = contractSummary.msisdn

    /**
     * `!!` throws during construction if the placeholder cannot be loaded; both avatar branches
     * fall back to this one drawable.
     */
    private val placeholderDrawable =
        ResourcesCompat.getDrawable(resources, R.drawable.avatar_placeholder, null)!!

    val avatar: LiveData<Drawable> = if (avatarId == null) {
        // With no id the LiveData holds the placeholder from the start and never changes.
        MutableLiveData<Drawable>(placeholderDrawable)
    } else {
        RXLiveData<Drawable>(
            avatarModel.observeAvatarForContract(avatarId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map { avatarFile: AvatarFile? ->
                    var drawable: Drawable?
                    if (avatarFile != null) {
                        var bitmap2: Bitmap? = null
                        // decodeFile returns null for a missing or undecodable file; drawable then
                        // stays null and the placeholder is used below.
                        val bitmap = BitmapFactory.decodeFile(avatarFile.path)
                        if (bitmap != null) {
                            bitmap2 = bitmap
                        }
                        drawable = bitmap2?.let { BitmapDrawable(resources, it) }
                    } else {
                        drawable = null
                    }
                    // A null file and a failed decode both end as the placeholder, so this stream
                    // never emits null.
                    drawable ?: placeholderDrawable
                }, true
        )
    }

    /**
     * True whenever an id exists, even while the placeholder is shown because no file was found.
     */
    val hasAvatar = avatarId != null

    /**
     * Exclusion wins over the flag, and a null flag counts as false: excluded with true gives
     * false, and not excluded with null also gives false.
     */
    val isHighlighted = if (isExcluded) false else isHighlighted == true

    // A highlighted contract gets an animated stroke and ripple, all others a transparent background.
    val background = when (this.isHighlighted) {
        true -> {
            val selectionColor =
                ResourcesCompat.getColor(resources, R.color.secondary, null)
            // The animators start while the view model is being constructed, so the animation
            // timing counts from creation rather than from when the row is drawn.
            GradientDrawable().apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                gradientRadius = 1000F
                setGradientCenter(0.5F, 0.5F)
                setStroke(
                    resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width),
                    selectionColor
                )
                cornerRadius = resources.getDimensionPixelSize(R.dimen.default_card_radius).toFloat()
                // Each frame replaces the stroke with the animated width, keeping the same colour.
                strokeAnimator.addUpdateListener { setStroke(it.animatedValue as Int, selectionColor) }
                strokeAnimator.start()
                // Each expansion step widens the ripple gradient by one stroke width.
                rippleExpansionAnimator.addUpdateListener {
                    // With a 4 px stroke width, expansion step 3 gives a radius of 1000 + 3 × 4 =
                    // 1012.
                    gradientRadius = 1000F + (it.animatedValue as Int) *
                        resources.getDimensionPixelSize(R.dimen.contract_selection_suggestion_stroke_width)
                }
                rippleExpansionAnimator.start()
                // The fill fades from the ripple colour to transparent, which leaves only the
                // stroke visible.
                rippleColorAnimator.addUpdateListener { setColor(it.animatedValue as Int) }
                rippleColorAnimator.start()
            }
        }
        // The animators are still built in this branch but have no listeners and are never
        // started.
        false -> ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Zero when the row should not add the default margin.
     */
    val horizontalMargin =
        if (addsDefaultMargin) resources.getDimensionPixelSize(R.dimen.default_horizontal_margin) else 0

    companion object {
        /**
         * A single interpolator instance is shared by every item's animators.
         */
        private val interpolator = AccelerateDecelerateInterpolator()
    }

}
