/*
 * Turns one connection Record into the display strings for a list row: an icon and localized unit
 * text chosen by record type, the date as dd.MM.yy and time as HH:mm:ss, a subject line with the
 * network in parentheses, and a tax-inclusive amount. The secondary constructor does all the
 * mapping through the companion helpers, and the primary one only holds the results.
 */
package de.talvovio.meincongstar.features.connectiondata

import android.content.res.Resources

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.connectiondata.data.Record
import de.talvovio.meincongstar.features.connectiondata.data.RecordType

import java.time.format.DateTimeFormatter

data class ConnectionDataListItemViewModel(
    val iconRes: Int,
    val unit: String,
    val date: String,
    val time: String,
    val subject: String,
    val amount: CharSequence
) {

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

        /**
         * Only a one-character count gets a leading zero: "5" becomes "05", while "12" or an empty
         * string pass through unchanged.
         */
        private fun padToTwoDigits(count: String): String {
            return if (count.length == 1) {
                "0$count"
            } else {
                count
            }
        }

        private fun buildSubjectLine(record: Record): String {
            val subject: String = record.subject ?: ""
            val network = record.network
            var networkFormatted = ""
            if (network != null) {
                networkFormatted = "($network)"
            }
            // Without a network the line ends in a space, which trim removes. Subject "Call" gives
            // "Call", and with network "X" it gives "Call (X)".
            val line = "$subject $networkFormatted"
            return line.trim()
        }
    }


    constructor(record: Record, context: Resources) : this(
        when (record.type) {
            RecordType.SMS.formatDescription -> R.drawable.ic_sms_received
            RecordType.TELEPHONY.formatDescription -> R.drawable.ic_call_received
            else -> R.drawable.ic_data_traffic
        },
        when (record.type) {
            RecordType.SMS.formatDescription ->
                context.getString(R.string.connection_data_unit_sms, record.count)

            // Only the telephony count is padded to two digits before formatting.
            RecordType.TELEPHONY.formatDescription ->
                context.getString(
                    R.string.connection_data_unit_telephony, padToTwoDigits(
                        record.count
                    )
                )

            else -> context.getString(R.string.connection_data_unit_data, record.count)
        },
        dateFormatter.format(record.date) ?: "",
        timeFormatter.format(record.date) ?: "",
        buildSubjectLine(record),
        context.getString(
            R.string.connection_data_amount_including_tax,
            record.amount
        )
    )
}
