/*
 * Builds a horizontal consumption bar that is split into steps, with a row of number labels under
 * each step. Both public entry points go through buildView. buildView turns the overall percent
 * into an absolute pivot and then walks the cumulative step totals recursively. For each step,
 * calculateStepPercent works out how much of that step the pivot covers, createStepBar picks the
 * backgrounds and tints through getStepBackgrounds, and createLabelRow adds the boundary numbers.
 * Steps are sized by layout weights against a weight sum equal to the last total, so each step's
 * width follows its share of the whole. No state is kept between calls apart from the device check
 * made once.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.DrawableLoader

import java.util.Locale

object ConsumptionStepsViewGenerator {

    /**
     * Read once, when the object is first accessed. On these devices the end labels are not
     * shifted onto the step boundary (see createLabelRow).
     */
    private val isDoroDevice = Build.MANUFACTURER.equals("Doro", ignoreCase = true)

    /**
     * Tags each bar part so createStepBar can choose its tint: CONSUMED for the used part, REST
     * for the remainder, and NOT_STARTED for an untouched step drawn without rest styling.
     */
    private enum class BackgroundType {
        NOT_STARTED,
        REST,
        CONSUMED
    }

    /**
     * Returns one background when the step is fully used (100) or untouched (0), and two
     * backgrounds, consumed then remaining, otherwise. Begin and end drawable variants mark the
     * outer ends of the whole bar. Example: the first of two steps at 40% gives
     * consumption_step_begin (CONSUMED) plus consumption_step_rest (REST), while the same step at
     * 0% in a multi-step bar gives only consumption_step_rest, typed REST.
     */
    private fun getStepBackgrounds(
        consumedPercent: Double,
        useUniformLabels: Boolean,
        isFirstStep: Boolean,
        isLastStep: Boolean
    ): List<Pair<Int, BackgroundType>> {
        // These are exact comparisons. They still match because calculateStepPercent returns
        // exactly 0.0 or 100.0 for a step wholly before or after the pivot, and createStepBar caps
        // larger values at 100.
        val noViewConsumedFirst = consumedPercent == 0.0
        val noViewConsumedLast = consumedPercent == 100.0

        return if (noViewConsumedFirst || noViewConsumedLast) {
            listOf(
                if (noViewConsumedLast) {
                    when {
                        isFirstStep && isLastStep -> Pair(R.drawable.consumption_step_begin_end, BackgroundType.CONSUMED)
                        isFirstStep               -> Pair(R.drawable.consumption_step_begin, BackgroundType.CONSUMED)
                        isLastStep                -> Pair(R.drawable.consumption_step_end, BackgroundType.CONSUMED)
                        else                      -> Pair(R.drawable.consumption_step, BackgroundType.CONSUMED)
                    }
                } else {
                    when {
                        // Checked before the begin/end cases, so in a multi-step bar an untouched
                        // first step shows rest styling, even when it is also the last step.
                        isFirstStep && !useUniformLabels -> Pair(R.drawable.consumption_step_rest, BackgroundType.REST)
                        isFirstStep && isLastStep -> Pair(R.drawable.consumption_step_not_started_begin_end, BackgroundType.NOT_STARTED)
                        isFirstStep               -> Pair(R.drawable.consumption_step_not_started_begin, BackgroundType.NOT_STARTED)
                        isLastStep                -> Pair(R.drawable.consumption_step_not_started_end, BackgroundType.NOT_STARTED)
                        else                      -> Pair(R.drawable.consumption_step_not_started, BackgroundType.NOT_STARTED)
                    }
                }
            )
        } else {
            // Partly used step: the first entry is the consumed part and the second is the
            // remainder. The consumed part never takes an end variant because the remainder always
            // follows it.
            listOf(
                if (isFirstStep) Pair(R.drawable.consumption_step_begin, BackgroundType.CONSUMED) else Pair(R.drawable.consumption_step, BackgroundType.CONSUMED),
                if (useUniformLabels) {
                    when {
                        isLastStep -> Pair(R.drawable.consumption_step_not_started_end, BackgroundType.REST)
                        else -> Pair(R.drawable.consumption_step_not_started, BackgroundType.REST)
                    }
                } else {
                    when {
                        isLastStep -> Pair(R.drawable.consumption_step_rest_end, BackgroundType.REST)
                        else -> Pair(R.drawable.consumption_step_rest, BackgroundType.REST)
                    }
                }
            )
        }
    }

    /**
     * Single-step bar: the volume is the only cumulative total, and uniform labels mean its labels
     * are never bold or in the used colour.
     */
    @JvmStatic
    fun createView(
        context: Context,
        initialVolumeBytes: Long,
        consumedPercentTotal: Float,
        enabled: Boolean
    ): View {
        return buildView(
            context,
            listOf(initialVolumeBytes),
            consumedPercentTotal,
            useUniformLabels = true,
            enabled = enabled
        )
    }

    /**
     * Entries are read as cumulative totals: each step's size is its entry minus the previous one,
     * and the last entry is the whole.
     */
    @JvmStatic
    fun createMultiStepView(
        context: Context,
        totalStepSizes: List<Long>,
        consumedPercentTotal: Float,
        enabled: Boolean
    ): View {
        return buildView(
            context,
            totalStepSizes,
            consumedPercentTotal,
            useUniformLabels = false,
            enabled = enabled
        )
    }

    private fun buildView(
        context: Context,
        totalStepSizes: List<Long>,
        consumedPercentTotal: Float,
        useUniformLabels: Boolean,
        enabled: Boolean
    ): View {
        // The last entry is taken as the overall total, so step sizes are cumulative. Example:
        // steps [1000, 3000] at 50% gives a pivot of 1500.
        val consumedPivotTotal = (getTotalStepSize(totalStepSizes) * consumedPercentTotal / 100).toDouble()

        val barLayout = createBarLayout(context, totalStepSizes)

        // The recursion starts with no previous total and an empty accumulator, so isFirstStep is
        // true only for this first call.
        val stepViews = createStepViews(
            percent = consumedPivotTotal,
            context = context,
            useUniformLabels = useUniformLabels,
            consumedPercentTotal = consumedPercentTotal,
            enabled = enabled,
            steps = totalStepSizes.toList(),
            isFirstStep = true,
            previousTotal = 0L,
            sumOfStepsSoFar = 0L,
            views = emptyList()
        )

        stepViews.forEach(barLayout::addView)

        return barLayout
    }

    /**
     * Handles the head of steps, then recurses on the rest, appending each finished step layout to
     * views. An empty list ends the recursion and returns what was built, so an empty input yields
     * no steps. previousTotal and sumOfStepsSoFar both hold the prior cumulative total. Example:
     * [1000, 3000] with pivot 1500 gives a 1000 step at 100% and a 2000 step at 25%.
     */
    private tailrec fun createStepViews(
        percent: Double,
        context: Context,
        useUniformLabels: Boolean,
        consumedPercentTotal: Float,
        enabled: Boolean,
        steps: List<Long>,
        isFirstStep: Boolean,
        previousTotal: Long,
        sumOfStepsSoFar: Long,
        views: List<View>
    ): List<View> {

        if (steps.isEmpty()) {
            return views
        }

        val currentTotal = steps.first()
        val relativeStepSize = currentTotal - previousTotal
        // steps shrinks by one per call, so a single remaining entry marks the last step.
        val isLastStep = steps.size == 1
        val stepConsumedPercent = calculateStepPercent(percent, relativeStepSize, sumOfStepsSoFar)

        val stepLayout = createStepLayout(context, relativeStepSize, isLastStep)

        // The exhausted flag uses the overall percent, so every step gets the limit tint once the
        // total reaches 100. The last argument is true for every step except the last, because
        // steps holds only the entries not yet drawn.
        val barLayout = createStepBar(
            context, stepConsumedPercent, useUniformLabels, isFirstStep, isLastStep,
            consumedPercentTotal >= 100, enabled, steps.size > 1
        )

        stepLayout.addView(barLayout)

        val labelLayout = createLabelRow(
            context, sumOfStepsSoFar, relativeStepSize,
            stepConsumedPercent, isFirstStep, isLastStep,
            useUniformLabels, enabled
        )

        stepLayout.addView(labelLayout)

        return createStepViews(
            percent,
            context,
            useUniformLabels,
            consumedPercentTotal,
            enabled,
            steps.drop(1),
            false,
            currentTotal,
            sumOfStepsSoFar + relativeStepSize,
            views + stepLayout
        )
    }

    private fun createBarLayout(context: Context, totalStepSizes: List<Long>) =
        LinearLayout(context).apply {
            id = R.id.consumption_bar
            layoutParams =
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The weight sum equals the last total, so each step's weight, its own size, is
            // proportional to its share of that total.
            weightSum = getTotalStepSize(totalStepSizes).toFloat()
            orientation = LinearLayout.HORIZONTAL
            // Clipping is off here and in the nested layouts, so content reaching past a child's
            // bounds, such as the shifted end labels, stays visible.
            clipChildren = false
            clipToPadding = false
        }

    private fun createStepLayout(
        context: Context,
        relativeStepSize: Long,
        isLastStep: Boolean
    ) = LinearLayout(context).apply {
        // Right padding leaves a gap between neighbouring steps. The last step gets none, so the
        // bar ends flush.
        setPadding(
            0,
            0,
            if (isLastStep) 0
            else context.resources.getDimension(R.dimen.consumption_step_padding).toInt(),
            0
        )
        // Zero width with the relative size as weight lets the parent's weight sum decide the
        // width. Example: steps of 1000 and 2000 under a sum of 3000 take one third and two
        // thirds.
        layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, relativeStepSize.toFloat())
        id = R.id.consumption_step
        orientation = LinearLayout.VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Labels share their row equally through weight 1. The disabled colour takes precedence over
     * the used colour, and used labels are also bold.
     */
    private fun createLabelView(
        context: Context,
        enabled: Boolean,
        isConsumed: Boolean
    ): TextView = TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        val textColor = when {
            !enabled -> R.color.talvovio_consumption_disabled
            isConsumed -> R.color.talvovio_consumption_text_color_used
            else -> R.color.talvovio_consumption_text_color_unused
        }
        setTextColor(ContextCompat.getColor(context, textColor))
        setTextSize(
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.consumption_label_text_size)
        )
        if (isConsumed) {
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    private fun createLabelRow(
        context: Context,
        sumOfStepsSoFar: Long,
        relativeStepSize: Long,
        stepConsumedPercent: Double,
        isFirstStep: Boolean,
        isLastStep: Boolean,
        useUniformLabels: Boolean,
        enabled: Boolean
    ): View {
        // Applies only to multi-step bars: the first step, and any step with some consumption,
        // gets highlighted labels. Single-step bars never do.
        val used = (stepConsumedPercent > 0.0 && !useUniformLabels)
                || (isFirstStep && !useUniformLabels)

        return LinearLayout(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            id = R.id.consumption_steps_label_container
            setPadding(
                0,
                context.resources.getDimension(R.dimen.consumption_label_padding_top).toInt(),
                0,
                0
            )
            orientation = LinearLayout.HORIZONTAL
            clipChildren = false
            clipToPadding = false

            // Only the first step carries a start label of 0. Every later boundary is labelled
            // once, by the previous step's end label.
            if (isFirstStep) {
                addView(
                    createLabelView(
                        context,
                        enabled,
                        used
                    ).apply {
                        id = R.id.consumption_steps_start_label
                        text = String.format(Locale.getDefault(), "%d", 0)
                        gravity = Gravity.START or Gravity.TOP
                    }
                )
            }

            addView(
                createLabelView(
                    context,
                    enabled,
                    used
                ).apply {
                    id = R.id.consumption_step_label
                    gravity = Gravity.END or Gravity.TOP
                    // Shows the cumulative total at the step's end, e.g. 3000 for the second step
                    // of [1000, 3000].
                    text = String.format(
                        Locale.getDefault(),
                        "%d",
                        sumOfStepsSoFar + relativeStepSize
                    )

                    /**
                     * necessary to horizontally center the end labels on the step boundary
                     */
                    if(!isLastStep && !isDoroDevice) {
                        // The negative right padding is half of the text width plus the step gap.
                        // Example: a 40 px wide text and an 8 px gap give -(40 + 8) / 2 = -24.
                        val bounds = Rect()
                        paint.getTextBounds(
                            text.toString(),
                            0,
                            text.toString().length,
                            bounds
                        )
                        setPadding(
                            0,
                            0,
                            -(bounds.width() + context.resources.getDimension(R.dimen.consumption_step_padding)
                                .toInt()) / 2,
                            0
                        )
                    }
                }
            )
        }
    }

    /**
     * Builds one step's bar from the backgrounds that getStepBackgrounds returns. Each part is a
     * zero-width view weighted against a sum of 100.
     */
    private fun createStepBar(
        context: Context,
        stepConsumedPercent: Double,
        useUniformLabels: Boolean,
        isFirstStep: Boolean,
        isLastStep: Boolean,
        isExhausted: Boolean,
        enabled: Boolean,
        isMultiStep: Boolean
    ): LinearLayout = LinearLayout(context).apply {
        val cappedPercent = 100.0.coerceAtMost(stepConsumedPercent)
        val backgrounds = getStepBackgrounds(
            cappedPercent,
            useUniformLabels,
            isFirstStep,
            isLastStep
        )
        // a single background fills the bar, otherwise consumed and remaining parts share it
        var weight = if (backgrounds.size == 1) 100.0 else cappedPercent
        val barDrawables = backgrounds.map {
            val barView = View(context).apply {
                id = R.id.consumption_step_bar
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    WRAP_CONTENT,
                    weight.toFloat()
                )

                // If no drawable is returned, the view gets no background and no tint is applied.
                background = ContextCompat.getDrawable(context, it.first)?.also { drawable ->
                    val color = when {
                        // Tint precedence: the exhausted colour overrides everything, then the
                        // disabled colours apply. A null colour keeps the drawable's own look.
                        isExhausted -> R.color.talvovio_consumption_limit_exceeded
                        !enabled -> when (it.second) {
                            BackgroundType.CONSUMED -> R.color.talvovio_consumption_disabled
                            // REST parts are greyed only for steps other than the last.
                            // NOT_STARTED parts are never tinted while disabled.
                            BackgroundType.REST -> if (isMultiStep) R.color.talvovio_consumption_disabled else null
                            BackgroundType.NOT_STARTED -> null
                        }
                        else -> null
                    }

                    color?.let {
                        DrawableLoader.tint(drawable, ContextCompat.getColor(context, it))
                    }
                }
            }
            // After the first part the weight flips to the remainder, so a 25% step yields parts
            // of 25 and 75. For a single part, the flipped value is never used.
            weight = 100 - weight
            barView
        }

        id = R.id.consumption_step_bar_layout
        layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            context.resources.getDimension(R.dimen.consumption_bar_height).toInt()
        )
        weightSum = 100f
        orientation = LinearLayout.HORIZONTAL

        barDrawables.forEach(this::addView)
    }

    /**
     * Because sizes are cumulative, the last entry is the overall total. An empty list gives 0.
     */
    private fun getTotalStepSize(totalStepSizes: List<Long>): Long {
        return totalStepSizes.lastOrNull() ?: 0L
    }

    /**
     * Maps the absolute pivot onto one step's range, from sumOfStepsSoFar to sumOfStepsSoFar +
     * relativeStepSize. It gives 0 before the range, 100 after it, and the linear share inside.
     * Example: pivot 1500 in the range 1000 to 3000 gives 25. A pivot exactly on either edge goes
     * through the formula and yields 0 or 100.
     */
    private fun calculateStepPercent(
        pivot: Double,
        relativeStepSize: Long,
        sumOfStepsSoFar: Long
    ): Double {
        return when {
            pivot < sumOfStepsSoFar -> 0.0
            pivot > sumOfStepsSoFar + relativeStepSize -> 100.0
            else -> (pivot - sumOfStepsSoFar) / relativeStepSize * 100
        }
    }
}
