/*
 * A ConstraintLayout that inflates its data-binding layout into itself and, once given a view
 * model, turns the model's nextViewAction events into navigation. The provider legal action
 * navigates to the "privacy" route, while the AGB and withdrawal actions open URLs read from
 * string resources through the injected opener. No action is handled until setViewmodel has been
 * called.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.databinding.AcceptLegalViewBinding
import javax.inject.Inject
import obfuscated.ExternalUrlOpener
import obfuscated.injectSelf
import obfuscated.lifecycleOwner

internal class AcceptLegalView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * This block is declared before binding, so it runs ahead of the inflation below.
     */
    init {
        injectSelf()
    }

    val binding: AcceptLegalViewBinding = AcceptLegalViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @Inject
    lateinit var externalUrls: ExternalUrlOpener

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var navController: NavController

    fun setViewmodel(viewModel: AcceptLegalViewModel) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        // Observation depends on a lifecycle owner; if there is none, no action is ever handled.
        binding.lifecycleOwner?.let { owner ->
            viewModel.nextViewAction.observe(owner) { action ->
                when (action) {
                    AcceptLegalViewModel.NextViewAction.ACTION_OPEN_PROVIDER_LEGAL -> navController.navigate(
                        "privacy"
                    )

                    AcceptLegalViewModel.NextViewAction.ACTION_OPEN_AGB -> externalUrls.openUrl(
                        context,
                        context.getString(R.string.agb_tw_url),
                        null
                    )

                    AcceptLegalViewModel.NextViewAction.ACTION_OPEN_WITHDRAWAL -> externalUrls.openUrl(
                        context,
                        context.getString(R.string.withdrawal_tw_url),
                        null
                    )
                }
            }
        }
    }
}
