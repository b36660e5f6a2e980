/*
 * Stand-in for the spinner date picker library (com.tsongkha:spinnerdatepicker, served only by
 * JitPack): the dialog with the picker; OK hands the chosen date (month from 0) to the callback.
 */
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context

class DatePickerDialog(context: Context, theme: Int, callback: OnDateSetListener?) : AlertDialog(context, theme) {
    val datePicker = DatePicker(context)

    init {
        setView(datePicker)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            callback?.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }
}
