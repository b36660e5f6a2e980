/*
 * Acts as a delegation screen for win-back deep links. It binds the layout to the view model's
 * deeplinkViewModel and leaves the link handling to WinbackDeeplinkViewModel. It reacts to that
 * view model's events by starting the given intent or finishing.
 */
package de.talvovio.meincongstar.features.winback

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import databinding.ActivityDeeplinkBinding

/**
 * This activity is only a delegation screen.
 */
class WinbackDeeplinkActivity : BaseActivity() {

    private val viewModel: WinbackDeeplinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityDeeplinkBinding>(this, R.layout.activity_deeplink)
        binding.lifecycleOwner = this
        binding.deeplinkViewModel = viewModel.deeplinkViewModel

        // Locks the screen to portrait on every API level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel.events.observe(this) { event ->
            when(event) {
                is WinbackDeeplinkViewModel.WinbackDeeplinkEvent.NavigateToIntent -> startActivity(event.intent)
                is WinbackDeeplinkViewModel.WinbackDeeplinkEvent.CloseScreen -> finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user returns to this screen. Events are observed
        // from onCreate onward, so results are always delivered.
        viewModel.processDeeplink(this)
    }
}
