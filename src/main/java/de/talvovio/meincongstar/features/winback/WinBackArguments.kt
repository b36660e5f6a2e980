package de.talvovio.meincongstar.features.winback

import android.os.Bundle
import java.time.LocalDate

/** The arguments of the win-back screen ([WinBackActivity]) for an offer: the number, the contract's end date and the hotline. */
object WinBackArguments {

    fun create(msisdn: String?, endDate: LocalDate?, hotline: String?): Bundle = Bundle().apply {
        putString(WinBackActivity.EXTRA_MSISDN, msisdn)
        putSerializable(WinBackActivity.EXTRA_DEACTIVATION_DATE, endDate?.let { org.threeten.bp.LocalDate.of(it.year, it.monthValue, it.dayOfMonth) })
        putString(WinBackActivity.EXTRA_HOTLINE_NUMBER, hotline)
    }
}
