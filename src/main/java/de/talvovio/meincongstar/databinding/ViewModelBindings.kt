@file:JvmName("ViewModelBindings")

package de.talvovio.meincongstar.databinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.validation.LiveDataField
import de.talvovio.validation.StateFlowField
import kotlinx.coroutines.launch

/*
 * The layout expressions of the reset password and change password layouts: a text field bound
 * both ways to its view model's validated field (with the field's error shown on it), and one-way
 * texts and flags.
 */

/** Binds [view]'s text to [field] both ways and shows the field's validation error on the view. */
fun bindValidatedText(view: TextView, field: LiveDataField<String>, owner: LifecycleOwner) {
    field.liveData.observe(owner) { value -> if (view.text.toString() != (value ?: "")) view.text = value }
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            if (field.liveData.value != text) field.value = text
        }
    })
    owner.lifecycleScope.launch { field.error.collect { view.error = it?.takeIf { e -> e.showError }?.message } }
}

/** Binds [view]'s text to [field] both ways and shows the field's validation error on the view. */
fun bindValidatedText(view: TextView, field: StateFlowField<String>, owner: LifecycleOwner) {
    FlowUtils.observe(field.text, owner) { if (view.text.toString() != it) view.text = it }
    FlowUtils.observe(field.error, owner) { view.error = it?.message }
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (field.value != s.toString()) field.updateText(s.toString())
        }
    })
}

/** Shows [text]'s value on [view]. */
fun bindText(view: TextView, text: LiveData<String>, owner: LifecycleOwner) = text.observe(owner) { view.text = it }

/** Enables [view] while [enabled] is true. */
fun bindEnabled(view: android.view.View, enabled: LiveData<Boolean>, owner: LifecycleOwner) =
    enabled.observe(owner) { view.isEnabled = it == true }
