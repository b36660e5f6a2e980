/*
 * Stand-in for the spinner date picker library (com.tsongkha:spinnerdatepicker, served only by
 * JitPack): the builder of its dialog (month arguments count from 0).
 */
package com.tsongkha.spinnerdatepicker

import android.content.Context

class SpinnerDatePickerDialogBuilder {
    private lateinit var context: Context
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var theme = 0
    private var defaultDate: Triple<Int, Int, Int>? = null
    private var maxDate: Triple<Int, Int, Int>? = null

    fun context(context: Context) = apply { this.context = context }
    fun callback(callback: DatePickerDialog.OnDateSetListener) = apply { this.callback = callback }
    /**
     * Ignored in this stub, as is showTitle below; the library applies this spinner theme and
     * shows or hides the title.
     */
    fun spinnerTheme(theme: Int) = apply { }
    fun showTitle(showTitle: Boolean) = apply { }
    fun dialogTheme(theme: Int) = apply { this.theme = theme }
    fun defaultDate(year: Int, month: Int, day: Int) = apply { defaultDate = Triple(year, month, day) }
    fun maxDate(year: Int, month: Int, day: Int) = apply { maxDate = Triple(year, month, day) }

    fun build(): DatePickerDialog = DatePickerDialog(context, theme, callback).apply {
        maxDate?.let { (y, m, d) -> datePicker.setMaxDate(y, m, d) }
        defaultDate?.let { (y, m, d) -> datePicker.updateDate(y, m, d) }
    }
}
