package obfuscated

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.R

/**
 * The views of layout "service": its toolbar, the list of url items and the hotline card.
 */
class ServiceBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.service_toolbar)!!
    val urlList: RecyclerView = root.findViewById<RecyclerView>(R.id.serviceList)!!
    val hotlineCard: ComposeView = root.findViewById<ComposeView>(R.id.hotline_card)!!

    companion object {
        fun inflate(inflater: LayoutInflater): ServiceBinding =
            ServiceBinding(inflater.inflate(R.layout.service, null, false))
    }
}
