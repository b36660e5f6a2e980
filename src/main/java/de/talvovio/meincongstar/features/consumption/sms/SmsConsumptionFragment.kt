/*
 * Shows the SMS consumption screen by inflating a data-bound layout and handing it a
 * SmsConsumptionViewModel that is shared with the host activity.
 */
package de.talvovio.meincongstar.features.consumption.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentSmsConsumptionBinding
import de.talvovio.meincongstar.features.consumption.ConsumptionBaseFragment

class SmsConsumptionFragment : ConsumptionBaseFragment<SmsConsumptionViewModel>() {

    /**
     * The view model comes from the activity's store, so its state outlives this fragment and is
     * shared with the activity's other fragments.
     */
    override val viewModel by viewModels<SmsConsumptionViewModel>(
        { requireActivity() })

    lateinit var binding: FragmentSmsConsumptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmsConsumptionBinding.inflate(inflater).apply {
            vm = viewModel
            lifecycleOwner = this@SmsConsumptionFragment.viewLifecycleOwner
        }
        return binding.root
    }

}
