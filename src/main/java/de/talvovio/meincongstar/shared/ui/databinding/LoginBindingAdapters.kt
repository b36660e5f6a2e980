package de.talvovio.meincongstar.shared.ui.databinding

import android.view.View
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.shared.util.BindableField

/** The field adapter of the older login's binding (ActivityLoginBindingImpl). */
object LoginBindingAdapters {

    /** Keeps [fields] observed while [view] is attached, so values derived from them stay current. */
    @JvmStatic
    fun bindFields(view: View, vararg fields: BindableField<*>?) {
        val keepAlive = Observer<Any?> { }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = fields.forEach { it?.observeForever(keepAlive) }
            override fun onViewDetachedFromWindow(v: View) = fields.forEach { it?.removeObserver(keepAlive) }
        })
    }
}
