package de.talvovio.meincongstar.features.winback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * The route "winback" (the dashboard's win-back icon): opens WinBackActivity with the offer's
 * arguments in its place, as the win-back link's overlay does.
 */
class WinbackScreen(arguments: Bundle) : BaseScreen(arguments) {

    override fun onCreateView(savedInstanceState: Bundle?): View = View(activity)

    override fun onShow() {
        navigateBack()
        startIntent(Intent(activity, WinBackActivity::class.java).putExtras(arguments))
    }

    override fun getToolbar(): Toolbar? = null
}
