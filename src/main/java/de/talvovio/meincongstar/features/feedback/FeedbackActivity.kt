/*
 * Shows a feedback screen bound to a view model and turns the view model's navigation event into a
 * mail-composition intent. When the event arrives, sendFeedbackEmail builds an ACTION_SENDTO
 * intent from the view model's mailto URI, recipient address, subject and an HTML body that
 * includes the contract number, then starts it for a result with code 1. Any result with that code
 * returns to the dashboard and finishes this screen, whatever the result code is.
 */
package de.talvovio.meincongstar.features.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.databinding.FeedbackBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.DashboardActivity
import de.talvovio.meincongstar.shared.util.HtmlHelper
import timber.log.Timber

class FeedbackActivity : BaseActivity() {

    val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FeedbackBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        setupToolbar(binding.feedbackToolbar, viewModel.title)

        // Events are observed with this activity as lifecycle owner, so none are handled while it
        // is stopped.
        viewModel.uiEvents.observe(this, Observer { handleEvent(it) })
    }

    private fun handleEvent(event: FeedbackViewModel.NavigationEvent) {
        // The contract number carried by the event is passed into the mail body.
        when (event) {
            is FeedbackViewModel.NavigationEvent.NavigateToMainClient -> sendFeedbackEmail(event.contractNumber)
        }
    }

    /**
     * Every menu item, including the toolbar's home button, closes the screen.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    fun openDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        // If a dashboard instance already exists in the task, CLEAR_TOP removes the activities
        // above it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun sendFeedbackEmail(contractNumber: String) {
        val mailto = viewModel.mailTo
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailto))
        // EXTRA_EMAIL takes a String array, so the single address goes into a one-element array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOfNulls<String>(1).also {
            it[0] = viewModel.emailAddress
        })
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, viewModel.subject)
        // The HTML body is rendered to a Spanned, and toString keeps only its text, so the mail
        // body is plain text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, HtmlHelper.fromHtml(viewModel.body(contractNumber), this).toString())
        try {
            startActivityForResult(emailIntent, 1)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No email app installed.")
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so both sending and backing out of the mail app lead to the
        // dashboard.
        if (requestCode == 1) {
            openDashboard()
        }
    }
}
