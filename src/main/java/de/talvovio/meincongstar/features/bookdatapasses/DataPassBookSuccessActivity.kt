/*
 * Confirms a finished data-pass booking. onCreate binds the layout to both this activity and the
 * view model, so the layout can reach goToDashboard, then reformats the footer text. Screen
 * tracking runs on every resume, and leaving the screen goes to MainActivity through navigateTo.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.util.TextFormatter
import de.talvovio.meincongstar.databinding.DatapassBookSuccessBinding

class DataPassBookSuccessActivity : BaseActivity() {

    private lateinit var dataBinding: DatapassBookSuccessBinding
    val viewModel: DataPassBookSuccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.datapass_book_success)
        dataBinding.lifecycleOwner = this
        dataBinding.setActivity(this)
        dataBinding.setViewModel(viewModel)

        // Reads the text the layout inflated and replaces it with TextFormatter's result for this
        // context, so the footer shows the formatted version rather than the raw resource text.
        dataBinding.footerText.text =
            TextFormatter.format(this, dataBinding.footerText.text.toString())
    }

    override fun allowsBackNavigation() = true

    override fun onResume() {
        super.onResume()

        tracker.trackScreen(
            "Datenpass",
            "Datenpass-Buchung erfolgreich"
        )
    }

    fun goToDashboard() {
        navigateTo(Intent(this, MainActivity::class.java))
    }
}
