/*
 * Creates and binds a radio button view for a form. createView builds the view, keeps a binding of
 * its background, attaches label text when one resolves, and sets an accessibility delegate and
 * the view id. bindView then starts its coroutines in viewScope, and onViewReady launches one more
 * task.
 */
package obfuscated

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RadioFormViewFactory(
    viewInfo: RadioButtonInfo,
    val radioState: StateStore<AssistantUiState>,
    val formState: StateStore<FormUiState>,
    formModelHolder: FormModelHolder,
    prevModel: ModelProperties,
) : BaseViewWrapper<RadioButtonView, RadioButtonInfo>(
    viewInfo,
    formModelHolder,
    prevModel,
) {
    override fun createView(
        context: Context,
        model: ViewEnvironment,
        holder: LayoutSpec,
    ): View = RadioButtonView(context, this).apply backgroundSupplier@ {
        // The background is read before this block changes the view, so backgroundBinding holds
        // the drawable the view was created with, which may be null.
        val background: Drawable? = this@backgroundSupplier.background
        this@RadioFormViewFactory.backgroundBinding = DrawableBinding(this@backgroundSupplier, background)
        this@RadioFormViewFactory.resolveLabel(context)?.let { textField ->
            TextSupport.withText(textField, LabelConsumer(this@backgroundSupplier))
        }
        AccessibilitySupport.setDelegate(this@backgroundSupplier, RadioButtonAccessibilityDelegate(this@backgroundSupplier))
        this@backgroundSupplier.id = this@RadioFormViewFactory.viewId
    }

    override fun bindView(view: RadioButtonView) {
        val radioGroup = view
        this.viewScope.launch(block = BindTask(this, null))
        // The view's events are shared with a replay of 1, so the selection task and the optional
        // tap task read one stream.
        val binding = ViewEventFlows.of(radioGroup).shareIn(this.viewScope, Hx7.a.b, 1)
        this.viewScope.launch(block = SelectionEventsTask(binding, this, null))
        // The tap task starts only when the view info's event handlers include a tap.
        if (EventHandlerChecks.hasTap((viewFactory as RadioButtonInfo).base.eventHandlers)) {
            this.viewScope.launch(block = EasInputViewHolder(binding, this, null))
        }
    }

    override fun onViewReady(view: RadioButtonView) {
        this.launchTask(ViewReadyTask(this, null))
    }
}
