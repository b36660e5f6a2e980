/*
 * Shows the prepaid balance by inflating its data-bound layout. The layout is bound to a
 * PrepaidBalanceViewModel owned by the host activity, so this fragment shares state with anything
 * else in the same activity that uses that view model.
 */
package de.talvovio.meincongstar.features.prepaidbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import de.talvovio.meincongstar.databinding.PrepaidBalanceBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseFragment

internal class PrepaidBalanceFragment : BaseFragment() {

    /**
     * Scoping to requireActivity means the fragment must be attached before first access.
     * Otherwise requireActivity throws.
     */
    val viewModel by viewModels<PrepaidBalanceViewModel>({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PrepaidBalanceBinding =
            DataBindingUtil.inflate(inflater, R.layout.prepaid_balance, container, false)
        // The view lifecycle stops binding updates when the view is destroyed, even if the
        // fragment instance is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
