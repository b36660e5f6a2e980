package obfuscated

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.features.legipin.LegiPinViewModel

/**
 * The binding of layout legi_pin (LegiPinScreen): its views, and what the layout's bindings do once
 * [viewModel] is set: the stored PIN shows, the new-PIN field shows in edit mode, typing goes into
 * the view model's new PIN and its validation error shows at the field. [lifecycleOwner] is set first.
 */
class LegiPinBinding private constructor(val root: View) {

    val legiPinToolbar: Toolbar = root.requireViewById(R.id.legi_pin_toolbar)
    val legiPinValue: TextView = root.requireViewById(R.id.legi_pin_value)
    val legiPinNewPin: EditText = root.requireViewById(R.id.legi_pin_new_pin)

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: LegiPinViewModel? = null
        set(value) {
            field = value
            if (value != null) bind(value, checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" })
        }

    private fun bind(viewModel: LegiPinViewModel, owner: LifecycleOwner) {
        viewModel.legiPin.observe(owner) { legiPinValue.text = it }
        viewModel.editMode.observe(owner) { legiPinNewPin.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.newLegiPin.liveData.observe(owner) { if (legiPinNewPin.text.toString() != it) legiPinNewPin.setText(it) }
        FlowUtils.observe(viewModel.newLegiPin.error, owner) { legiPinNewPin.error = it?.message }
        legiPinNewPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.newLegiPin.value != s.toString()) viewModel.newLegiPin.value = s.toString()
            }
        })
    }

    companion object {
        fun inflate(inflater: LayoutInflater): LegiPinBinding =
            LegiPinBinding(inflater.inflate(R.layout.legi_pin, null, false))
    }
}
