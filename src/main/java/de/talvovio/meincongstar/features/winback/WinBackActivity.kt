/*
 * Runs the win-back screen. createIntent stores the MSISDN, deactivation date and hotline number
 * as extras, and onCreate reads them back. The description is built from one of four string
 * templates, depending on which of MSISDN and date are present; the date is formatted by the
 * injected @Date formatter. The action button opens the dialer with the stored hotline number.
 */
package de.talvovio.meincongstar.features.winback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.ui.misc.Date
import com.pixplicity.htmlcompat.HtmlCompat
import de.talvovio.meincongstar.databinding.ActivityWinBackBinding
import de.talvovio.meincongstar.injection.UiModule
import de.talvovio.meincongstar.injection.WinBackActivityModule
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * Provides a way to do a win back call with already filled hotline number, MSISDN and end-date
 * requested.
 */
class WinBackActivity : BaseActivity() {

    companion object {
        /**
         * Creates an intent to [WinBackActivity].
         *
         * @param context the current context
         * @param msisdn the msisdn of the owner
         * @param deactivationDate the deactivation date of the owner
         * @param hotlineNumber the number to dial for the win back call
         */
        fun createIntent(context: Context?, msisdn: String?, deactivationDate: LocalDate?, hotlineNumber: String?) = Intent(context, WinBackActivity::class.java).apply {
            putExtra(EXTRA_MSISDN, msisdn)
            // A LocalDate travels as a Serializable extra and is read back with
            // getSerializableExtra and a cast in onCreate.
            putExtra(EXTRA_DEACTIVATION_DATE, deactivationDate)
            putExtra(EXTRA_HOTLINE_NUMBER, hotlineNumber)
        }

        /**
         * Internal, so code in the same module can build or read these extras directly.
         */
        internal const val EXTRA_MSISDN = "extra msisdn"
        internal const val EXTRA_DEACTIVATION_DATE = "extra end date requested"
        internal const val EXTRA_HOTLINE_NUMBER = "extra hotline number"
    }

    @field:Date @Inject lateinit var dateTimeFormatter : org.threeten.bp.format.DateTimeFormatter

    /**
     * Assigned from the extra in onCreate and read by dialHotline when the button is tapped.
     */
    var hotlineNumber: String? = null

    lateinit var binding: ActivityWinBackBinding

    override fun getModules(): List<Any> = listOf(WinBackActivityModule(), UiModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_win_back)

        setupActionBar()

        // The listener is attached before hotlineNumber is assigned, but a tap cannot arrive until
        // onCreate has returned.
        binding.actionButton.setOnClickListener { dialHotline() }

        hotlineNumber = intent.getStringExtra(EXTRA_HOTLINE_NUMBER)

        showDescription(
            intent.getStringExtra(EXTRA_MSISDN),
            intent.getSerializableExtra(EXTRA_DEACTIVATION_DATE) as LocalDate?
        )
    }

    /**
     * Any menu item, including up, just finishes the screen without going to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun dialHotline() {
        // ACTION_DIAL opens the dialer prefilled with a tel URI built from the win_back_uri_tel
        // template; it does not place the call.
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.win_back_uri_tel, hotlineNumber))).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }

    fun showDescription(msisdn: String?, endDate: LocalDate?) {
        // The SPANNABLE buffer type keeps the spans produced by the HTML parsing.
        binding.bodyText.setText(buildDescription(msisdn, endDate), TextView.BufferType.SPANNABLE)
        binding.bodyText.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    /**
     * Picks one of four cases. With a date and an MSISDN, both go into win_back_description. With
     * only a date, win_back_description_no_msisdn is used; with only an MSISDN,
     * win_back_description_no_enddate. With neither, a plain SpannableString is used and no HTML
     * is parsed.
     */
    private fun buildDescription(msisdn: String?, endDate: LocalDate?): Spanned = when {
        endDate != null -> {
            // The date is formatted only in this branch, where it is known to be non-null.
            val formattedEndDate = dateTimeFormatter.format(endDate)
            when {
                msisdn != null -> HtmlCompat.fromHtml(this, getString(R.string.win_back_description, msisdn, formattedEndDate), 0, null)
                else -> HtmlCompat.fromHtml(this, getString(R.string.win_back_description_no_msisdn, formattedEndDate), 0, null)
            }
        }
        else -> when {
            msisdn != null -> HtmlCompat.fromHtml(this, getString(R.string.win_back_description_no_enddate, msisdn), 0, null)
            else -> SpannableString(getString(R.string.win_back_description_no_msisdn_no_enddate))
        }
    }
}
