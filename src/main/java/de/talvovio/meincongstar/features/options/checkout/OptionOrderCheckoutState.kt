package de.talvovio.meincongstar.features.options.checkout

import de.talvovio.validation.ValidationError

/** The order button of the option checkout: enabled once the terms are accepted and no order runs. */
data class OrderButtonState(val enabled: Boolean, val processing: Boolean)

/** A checkbox of the option checkout, with the validation message it shows (null: none). */
data class CheckboxState(val checked: Boolean, val error: CharSequence?)

fun checkboxState(checked: Boolean, error: ValidationError<Boolean>?) = CheckboxState(checked, error?.message)

/** What the option costs: the charged total, and the price before a promotion (null: none). */
data class PaymentState(val totalPrice: Double, val originalPrice: Double?)

/** The lines of the order: the booked option, and the option it replaces, if any. */
fun orderItemList(productName: String, oldOptionName: String? = null): List<String> =
    listOfNotNull(productName, oldOptionName)

/** The choices of the checkout's error dialog. */
enum class CheckoutDialogAction { Retry, Dismiss }
