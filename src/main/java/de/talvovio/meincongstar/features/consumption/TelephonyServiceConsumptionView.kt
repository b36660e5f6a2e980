/*
 * Rebuilds a strip of consumption steps inside the consumption steps layout from the view model's
 * steps and used-volume percentage. Once inflation finishes, it observes the model's
 * consumptionLoaded flag. On every emission it redraws the strip with
 * ConsumptionStepsViewGenerator.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R

abstract class TelephonyServiceConsumptionView<T : TelephonyServiceConsumptionViewModel>(context: Context?, attrs: AttributeSet?) :
    AbstractConsumptionView<T>(context, attrs) {


    /**
     * The layout is cleared first so that repeated loads do not stack step views. Nothing is added
     * back unless both steps and volumeUsedPercent hold non-null values.
     */
    fun refreshConsumptionSteps() {
        findViewById<LinearLayout>(R.id.consumption_steps_layout).removeAllViews()

        (viewModel as TelephonyServiceConsumptionViewModel).steps.value?.let { steps ->
            (viewModel as TelephonyServiceConsumptionViewModel).volumeUsedPercent.value?.let { volumeUsedPercent ->
                findViewById<LinearLayout>(R.id.consumption_steps_layout)
                    .addView(ConsumptionStepsViewGenerator.createStepsView(context, steps, volumeUsedPercent, true))
            }
        }
    }

    override fun onFinishInflate() {

        (viewModel as TelephonyServiceConsumptionViewModel).consumptionLoaded.observe(activity, Observer<Boolean> {
            // The emitted Boolean is ignored, so any emission, true or false, triggers a redraw.
            refreshConsumptionSteps()
        })

        super.onFinishInflate()
    }

}
