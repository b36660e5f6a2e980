package de.talvovio.meincongstar.shared.ui.databinding

import android.view.View
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.shared.util.BindableField
import java.util.WeakHashMap

/** The field adapter of the older login's binding (ActivityLoginBindingImpl). */
object LoginBindingAdapters {

    private val listeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

    /** Keeps [fields] observed while [view] is attached, so values derived from them stay current. */
    @JvmStatic
    fun bindFields(view: View, vararg fields: BindableField<*>?) {
        listeners.remove(view)?.let {
            view.removeOnAttachStateChangeListener(it)
            if (view.isAttachedToWindow) it.onViewDetachedFromWindow(view)
        }
        val keepAlive = Observer<Any?> { }
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = fields.forEach { it?.observeForever(keepAlive) }
            override fun onViewDetachedFromWindow(v: View) = fields.forEach { it?.removeObserver(keepAlive) }
        }
        view.addOnAttachStateChangeListener(listener)
        listeners[view] = listener
        if (view.isAttachedToWindow) listener.onViewAttachedToWindow(view)
    }
}
