/*
 * Shows telephony consumption by inflating a data-bound layout and giving it the view model that
 * is shared with the activity.
 */
package de.talvovio.meincongstar.features.consumption.telephony

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.TelephonyConsumptionBinding
import de.talvovio.meincongstar.features.consumption.ConsumptionBaseFragment

class TelephonyConsumptionFragment : ConsumptionBaseFragment<TelephonyConsumptionViewModel>() {

    // Shares the view model with the hosting activity
    override val viewModel by viewModels<TelephonyConsumptionViewModel>({ requireActivity() })

    lateinit var binding: TelephonyConsumptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TelephonyConsumptionBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
