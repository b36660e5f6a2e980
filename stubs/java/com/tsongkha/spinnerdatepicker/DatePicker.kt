/*
 * Stand-in for the spinner date picker library (com.tsongkha:spinnerdatepicker, served only by
 * JitPack): its picker view, here the platform DatePicker, with the day, month (from 0) and year.
 */
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.widget.FrameLayout

class DatePicker(context: Context) : FrameLayout(context) {
    private val picker = android.widget.DatePicker(context).also { addView(it) }

    val year: Int get() = picker.year
    val month: Int get() = picker.month
    val dayOfMonth: Int get() = picker.dayOfMonth

    fun updateDate(year: Int, month: Int, dayOfMonth: Int) = picker.updateDate(year, month, dayOfMonth)

    fun setMaxDate(year: Int, month: Int, dayOfMonth: Int) {
        picker.maxDate = java.util.Calendar.getInstance().apply { set(year, month, dayOfMonth, 23, 59, 59) }.timeInMillis
    }
}
