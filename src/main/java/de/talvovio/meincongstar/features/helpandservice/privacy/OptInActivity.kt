/*
 * Shows the opt-in screen, which is bound to OptInViewModel, and reacts to its two events. A saved
 * consent closes the screen. A privacy request opens PrivacyActivity for a result; RESULT_OK marks
 * the opt-in completed without storing a consent and closes the screen. onResume closes the screen
 * whenever the store already records the opt-in as completed. Back finishes the whole task
 * affinity, so it leaves the app instead of returning to the activities beneath.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.OptInBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity

class OptInActivity : BaseActivity() {

    val viewModel by viewModels<OptInViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<OptInBinding>(this, R.layout.opt_in)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)

        viewModel.consentSaved.observe(this) { onConsentSaved(it) }
        viewModel.privacyRequested.observe(this) { onPrivacyRequested(it) }
    }

    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // This check also runs when the user comes back from PrivacyActivity, so a completion
        // stored elsewhere still closes the screen.
        if(viewModel.isOptInCompleted()) {
            finish()
        }
    }

    private fun navigateToPrivacy() {
        startForResult(
            REQUEST_CODE_NAVIGATE_TO_PRIVACY,
            Intent(this, PrivacyActivity::class.java)
        ) {
            // Any result other than RESULT_OK leaves the opt-in open and nothing is stored.
            if (it.resultCode == RESULT_OK) {
                viewModel.dismissOptIn()
                finish()
            }
        }
    }

    private fun onConsentSaved(consentSaved: Boolean) {
        finish()
    }

    private fun onPrivacyRequested(privacyRequested: Boolean) {
        if (privacyRequested) {
            navigateToPrivacy()
        }
    }

    val isNavigationDrawerEnabled = false

    companion object {

        private const val REQUEST_CODE_NAVIGATE_TO_PRIVACY = 12
    }
}
