package de.talvovio.meincongstar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.feedback.FeedbackViewModel

/**
 * Layout "feedback" bound to its view model: the headline, the message (kept in the view model as
 * it is typed), the send button (enabled by the view model; a tap with a contract number asks for
 * the mail app) and the toolbar.
 */
class FeedbackBinding private constructor(val root: View) {
    val feedbackToolbar: Toolbar = root.findViewById<Toolbar>(R.id.feedback_toolbar)!!
    val headlineText: TextView = root.findViewById<TextView>(R.id.feedback_headline)!!
    val messageInput: EditText = root.findViewById<EditText>(R.id.feedback_message)!!
    val sendButton: Button = root.findViewById<Button>(R.id.feedback_send_button)!!
    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setViewModel(viewModel: FeedbackViewModel) {
        headlineText.text = viewModel.headline
        messageInput.setText(viewModel.messageText.value)
        messageInput.doAfterTextChanged { viewModel.messageText.value = it.toString() }
        viewModel.enableSendButton.observe(checkNotNull(lifecycleOwner)) { sendButton.isEnabled = it == true }
        sendButton.setOnClickListener {
            viewModel.contractNumber?.let {
                viewModel.uiEvents.value = FeedbackViewModel.NavigationEvent.NavigateToMainClient(it, viewModel.firstName, viewModel.lastName)
            }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedbackBinding =
            FeedbackBinding(inflater.inflate(R.layout.feedback, parent, attachToParent))
    }
}
