/*
 * A toolbar screen that shows the top-up confirmation. onCreateView inflates the binding, binds
 * the view model and wires the button to a back click listener. The toolbar comes from that
 * binding and the title from the view model. getToolbar reads dataBinding, so it depends on
 * onCreateView having run first.
 */
package de.talvovio.meincongstar.features.topup.success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import obfuscated.BackClickListener
import obfuscated.TopUpSuccessBinding
import obfuscated.TopUpSuccessViewModel

class TopUpSuccessScreen(arguments: Bundle) : ToolbarScreen(arguments) {
    private val viewModel: TopUpSuccessViewModel by viewModels()

    private lateinit var dataBinding: TopUpSuccessBinding

    override fun trackScreen() {
        // The page is tracked under a three-part path.
        Tracking.trackPage(tracking(), listOf("vertrag", "guthaben-aufladen", "bestaetigung"))
    }

    override fun getToolbar(): Toolbar =
        dataBinding.topupSuccessToolbar

    override val navigationIcon: Int
        get() = R.drawable.ic_close_white

    override fun getTitle(): String =
        resolveString(viewModel.title)

    override fun onCreateView(bundle: Bundle?): View {
        dataBinding = TopUpSuccessBinding.inflate(layoutInflater)
        dataBinding.setViewModel(viewModel)
        dataBinding.topupSuccessButton.setOnClickListener(BackClickListener(this))
        return dataBinding.root
    }

    companion object
}
