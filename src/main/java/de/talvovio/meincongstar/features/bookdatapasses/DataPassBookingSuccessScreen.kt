/*
 * Confirms a finished data pass booking on a screen with no toolbar and no title. The layout is
 * bound to both this screen and its view model, so layout expressions can call into either.
 * Showing the screen sends a tracking view event.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.databinding.DatapassBookingSuccessBinding

class DataPassBookingSuccessScreen(arguments: Bundle) : BaseScreen(arguments, false) {
    private lateinit var dataBinding: DatapassBookingSuccessBinding
    private val viewModel: DataPassBookSuccessViewModel by viewModels()

    override fun getTitle(): String? = null
    override fun getToolbar(): Toolbar? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        dataBinding = DatapassBookingSuccessBinding.inflate(getInflater())
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // Binding the screen itself lets click handlers in the layout call its methods.
        dataBinding.screen = this
        dataBinding.viewModel = viewModel

        return dataBinding.root
    }

    override fun onShow() {
        tracking.trackViewEvent(
            listOf("vertrag", "datenpass", "erfolgreiche-buchung")
        )
    }
}
