/*
 * Renders the configurator's UI state into plain views and sends clicks back as view model events.
 * Views are looked up once when the binding is built. Rendering starts only after both the view
 * model and a lifecycle owner are set, and each state rebuilds the option list, price, error and
 * order button. The state's dialog is mirrored by at most one AlertDialog.
 */
package obfuscated

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorEvent
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorUiState
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorViewModel
import java.util.Locale

/**
 * The binding of layout product_change_configurator: once [viewModel] and [lifecycleOwner] are
 * set, it shows the view model's state (product, price, each option group's options to tick, the
 * error, the dialog) and sends the option, order and dialog button clicks as the view model's events.
 */
class ProductChangeConfiguratorBinding private constructor(val root: View) {

    val productChangeConfiguratorToolbar: Toolbar = root.requireViewById(R.id.product_change_configurator_toolbar)
    val tabLayout: TabLayout = root.requireViewById(R.id.tab_layout)
    private val name: TextView = root.requireViewById(R.id.product_change_configurator_name)
    private val price: TextView = root.requireViewById(R.id.product_change_configurator_price)
    private val options: LinearLayout = root.requireViewById(R.id.product_change_configurator_options)
    private val error: TextView = root.requireViewById(R.id.product_change_configurator_error)
    private val order: Button = root.requireViewById(R.id.product_change_configurator_order)

    /**
     * These hold the state's dialog that was last rendered and the AlertDialog built for it. Both
     * are cleared on destroy.
     */
    private var shownDialog: Dialog<*>? = null
    private var alert: AlertDialog? = null

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    internal var viewModel: ProductChangeConfiguratorViewModel? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Both setters call this. It returns until both the view model and the owner are non-null, so
     * they may be set in either order.
     */
    private fun bind() {
        val viewModel = viewModel ?: return
        val owner = lifecycleOwner ?: return
        order.setOnClickListener { viewModel.handleEvent(ProductChangeConfiguratorEvent.OrderClicked) }
        // On destroy the open alert is dismissed so it does not outlive the owner. shownDialog is
        // reset so that a dialog still in the state is shown again on the next render.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(source: LifecycleOwner) {
                alert?.dismiss()
                alert = null
                shownDialog = null
            }
        })
        viewModel.uiState.collectWithLifecycle(owner) { show(viewModel, it) }
    }

    private fun show(viewModel: ProductChangeConfiguratorViewModel, state: ProductChangeConfiguratorUiState) {
        val details = state.details
        name.text = details?.productName.orEmpty()
        // The amount is formatted with two decimals in German form, so 9.5 becomes "9,50". Without
        // details the price text is empty.
        price.text = details?.let {
            root.context.getString(
                R.string.product_change_configurator_price,
                String.format(Locale.GERMANY, "%.2f", it.monthlyPrice),
                it.durationLabel.orEmpty(),
            )
        }.orEmpty()
        // Options are rebuilt from scratch on every state. A box is ticked when an option with the
        // same id is in visibleOptions, and a null list counts as empty.
        options.removeAllViews()
        details?.optionLists.orEmpty().forEach { group ->
            options.addView(TextView(root.context).apply { text = group.name })
            group.options.forEach { option ->
                options.addView(CheckBox(root.context).apply {
                    text = option.name
                    isChecked = state.visibleOptions.orEmpty().any { it.id == option.id }
                    setOnClickListener { viewModel.handleEvent(ProductChangeConfiguratorEvent.OptionClicked(option)) }
                })
            }
        }
        error.text = state.errorMessage
        error.visibility = if (state.errorMessage == null) View.GONE else View.VISIBLE
        order.isEnabled = details != null && !state.isLoading
        // The dialogs are compared with equals, so a new but equal dialog state does not rebuild
        // the alert. Any change dismisses the old alert first.
        if (state.dialog != shownDialog) {
            shownDialog = state.dialog
            alert?.dismiss()
            // Only an Error dialog builds an alert, and any other dialog or null leaves alert
            // null. send ignores actions that are not configurator events. A missing button text
            // falls back to the platform OK or Cancel.
            alert = (state.dialog as? Dialog.Error<*>)?.let { dialog ->
                fun send(action: Any?) = (action as? ProductChangeConfiguratorEvent)?.let(viewModel::handleEvent)
                AlertDialog.Builder(root.context)
                    .setMessage(dialog.messageResId)
                    .setCancelable(false)
                    .apply {
                        dialog.primaryAction?.let { a -> setPositiveButton(a.textRes ?: android.R.string.ok) { _, _ -> send(a.action) } }
                        dialog.secondaryAction?.let { a -> setNegativeButton(a.textRes ?: android.R.string.cancel) { _, _ -> send(a.action) } }
                    }
                    .show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductChangeConfiguratorBinding =
            ProductChangeConfiguratorBinding(inflater.inflate(R.layout.product_change_configurator, null, false))
    }
}
