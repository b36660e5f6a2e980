/*
 * Shows the feedback form bound to FeedbackViewModel and, on the view model's navigation event,
 * hands the composed message to an email app. onCreateView must run first: it inflates the
 * binding, subscribes to uiEvents and registers the result launcher that navigateToEmailClient
 * needs. navigateToEmailClient builds a SENDTO intent from the view model's mail URI, address,
 * subject and HTML body, then starts it through that launcher. Any toolbar menu item just
 * navigates back, and onShow reports a view event to tracking.
 */
package de.talvovio.meincongstar.features.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import de.talvovio.meincongstar.databinding.FeedbackBinding
import obfuscated.HtmlFormatter
import obfuscated.Logger

class FeedbackScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: FeedbackViewModel by viewModels()

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: FeedbackBinding

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = FeedbackBinding.inflate(
            activity.layoutInflater,
            null,
            false
        )
            .also { binding ->
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setViewModel(viewModel)
            }

        // The when covers every NavigationEvent subclass, so adding a subclass means adding a
        // branch here.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is FeedbackViewModel.NavigationEvent.NavigateToMainClient -> {
                    with(event) {
                        navigateToEmailClient(
                            contractNumber = contractNumber,
                            firstName = firstName,
                            lastName = lastName
                        )
                    }
                }
            }
        }

        // The callback is empty, so the email app's result is ignored; the launcher only has to
        // exist before navigateToEmailClient runs, or the lateinit read throws.
        activityResultLauncher = registerResultLauncher(
            ActivityResultContracts.StartActivityForResult()
        ) {}

        return binding.root
    }

    private fun navigateToEmailClient(contractNumber: String, firstName: String, lastName: String) {
        // The URI from viewModel.mailTo decides which apps can answer ACTION_SENDTO.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(viewModel.mailTo)).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(viewModel.emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, viewModel.subject)
            // The name and contract number passed to body come from the event, not from the view
            // model's own fields, and the formatter's result is stored as a plain String.
            putExtra(
                Intent.EXTRA_TEXT, HtmlFormatter.format(
                    0,
                    activity,
                    viewModel.body(contractNumber, firstName, lastName)
                ).toString()
            )
        }

        // If no app handles the intent, launch throws ActivityNotFoundException; it is only
        // logged, and the user stays on this screen.
        try {
            activityResultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(e, "No email app installed.")
        }
    }

    /**
     * Every menu item, whatever its id, is consumed and leads back.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return true
    }

    override fun getTitle(): String = viewModel.title

    /**
     * This reads the lateinit binding, so it is only valid after onCreateView.
     */
    override fun getToolbar(): Toolbar = binding.feedbackToolbar

    override fun onShow() {
        tracking.trackViewEvent(listOf("hilfe-und-service", "feedback"))
    }

}
