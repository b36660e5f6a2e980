/*
 * Wires the add_sim_card layout to an AddSimCardViewModel. Both text fields are filled from the
 * view model and then write each edit back to it. Focus listeners from the view model drive the
 * marker picture. The error text, the marker and the button's enabled state follow the view
 * model's observables for as long as the lifecycle owner lives.
 */
package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.features.activatesim.AddSimCardViewModel

/**
 * The binding of layout add_sim_card: the activation card's phone number and PUK, typed into the
 * view model's fields; the card picture's marker follows the focused field; the server's message
 * under the form; the button checks the card.
 */
class AddSimCardBinding(val root: View) {

    val addSimToolbar: Toolbar = root.requireViewById(R.id.add_sim_card_view8)
    private val markerImage: ImageView = root.findViewWithTag("binding_3")
    val addSimMsisdn: EditText = root.findViewWithTag("binding_4")
    val addSimPuk: EditText = root.findViewWithTag("binding_5")
    private val errorText: TextView = root.findViewWithTag("binding_6")
    private val submitButton: Button = root.findViewWithTag("binding_7")

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: AddSimCardViewModel? = null
        set(value) {
            field = value
            // lifecycleOwner has to be assigned before viewModel. This check runs even when null
            // is assigned, so that also throws without an owner.
            val owner = checkNotNull(lifecycleOwner) { "lifecycleOwner must be set first" }
            value ?: return
            // The fields are filled before the watchers are added, so the initial text is not
            // written back to the view model.
            addSimMsisdn.setText(value.msisdnFieldValue.value)
            addSimPuk.setText(value.puk.value)
            // Every assignment of a view model adds new text watchers and observers without
            // removing those added before.
            addSimMsisdn.doAfterTextChanged { value.msisdnFieldValue.value = it.toString() }
            addSimPuk.doAfterTextChanged { value.puk.value = it.toString() }
            addSimMsisdn.onFocusChangeListener = value.getTelFocusChangeListener()
            addSimPuk.onFocusChangeListener = value.getPukFocusChangeListener()
            submitButton.text = root.context.getString(R.string.add_sim_card_button)
            submitButton.setOnClickListener { value.validateSim() }
            // The marker image follows the drawable the view model picks for the focused field.
            value.getMarkerDrawable().observe(owner) { markerImage.setImageDrawable(it) }
            value.errorMessage.observe(owner) { errorText.text = it }
            // The button stays disabled while the view model reports loading, which blocks a
            // second check during one in progress.
            value.getLoading().observe(owner) { submitButton.isEnabled = !it }
        }

    companion object {
        fun inflate(inflater: LayoutInflater) = AddSimCardBinding(inflater.inflate(R.layout.add_sim_card, null, false))
    }
}
