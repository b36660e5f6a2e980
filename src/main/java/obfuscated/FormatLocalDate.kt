package obfuscated

import java.time.LocalDate

/** The date as the app writes it in full, in German ("dd.MM.yyyy"), e.g. for screen readers. */
fun LocalDate.formatLocalDate(): String = DateTimeFormatters.formatDate(this)
