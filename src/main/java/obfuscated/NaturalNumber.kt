package obfuscated

/** Whether this amount is a whole number (5.0 is, 2.5 is not), so it can be shown without decimals. */
fun Double.isNaturalNumber(): Boolean = this % 1.0 == 0.0
