/*
 * Shows a screen bound to the view model's state, starts the view model's work on each onStart,
 * and closes itself when the view model emits FINISH.
 */
package de.talvovio.meincongstar.features.mydata

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity

import de.talvovio.meincongstar.databinding.ActivityDeeplinkBinding

class ContractLinkActivity : BaseActivity() {

    val viewModel: ContractLinkViewModel by viewModels()

    /**
     * Takes a nullable action. Null or any value other than FINISH does nothing.
     */
    private fun onNextViewAction(nextViewAction: ContractLinkViewModel.NextViewAction?) {
        when (nextViewAction) {
            ContractLinkViewModel.NextViewAction.FINISH -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityDeeplinkBinding>(this, R.layout.activity_deeplink)
        binding.lifecycleOwner = this
        // Only the state object is bound, so the layout cannot reach the view model itself.
        binding.state = viewModel.state

        // Portrait lock is skipped on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel.nextViewAction.observe(this) { onNextViewAction(it) }
    }

    /**
     * start runs on every onStart, so returning to this screen triggers it again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.start(this)
    }

    companion object
}
