/*
 * Fills the add_pos_sim_card layout from an AddPosSimCardViewModel. It shows the headline, a
 * description with the card's formatted phone number, and two buttons whose labels and taps come
 * from the view model. The views are looked up once at construction.
 */
package obfuscated

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.AddPosSimCardViewModel

/**
 * The binding of layout add_pos_sim_card: the headline, the description naming the card's phone
 * number, and the two buttons (add the card, add it with the number taken along), whose taps go to
 * the AddPosSimCardViewModel.
 */
class AddPosSimCardBinding(val root: View) {

    /**
     * The toolbar is found by id, and the other views by tag. A missing toolbar makes
     * requireViewById throw, and a missing tag leaves null in a non-null property, which fails
     * construction.
     */
    val addPosSimToolbar: Toolbar = root.requireViewById(R.id.add_pos_sim_toolbar)
    private val headlineText: TextView = root.findViewWithTag("binding_1")
    private val descriptionText: TextView = root.findViewWithTag("binding_2")
    private val primaryButton: Button = root.findViewWithTag("binding_3")
    private val secondaryButton: Button = root.findViewWithTag("binding_4")

    private var lifecycleOwner: LifecycleOwner? = null

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setViewModel(viewModel: AddPosSimCardViewModel) {
        val context = root.context
        headlineText.text = context.getString(R.string.add_pos_sim_card_headline)
        // The formatted number goes into the string resource first, and the result is then parsed
        // as HTML in legacy mode.
        descriptionText.text = Html.fromHtml(
            context.getString(R.string.add_pos_sim_card_description, viewModel.msisdn.toFormattedPhoneNumberString()),
            Html.FROM_HTML_MODE_LEGACY
        )
        // The primary button adds the card, and the secondary one passes the number on through
        // onMnpClicked.
        primaryButton.text = viewModel.addButtonLabel
        primaryButton.setOnClickListener { viewModel.onAddClicked() }
        secondaryButton.text = viewModel.mnpButtonLabel
        secondaryButton.setOnClickListener { viewModel.onMnpClicked() }
    }

    companion object {
        /**
         * The layout is inflated without a parent and is not attached, so the caller places root
         * itself.
         */
        fun inflate(inflater: LayoutInflater) =
            AddPosSimCardBinding(inflater.inflate(R.layout.add_pos_sim_card, null, false))
    }
}
