package de.talvovio.meincongstar.shared.util

import java.math.BigDecimal

/*
 * The parts in which the tariff change shows a charged price: euros and cents apart (5,99 → "5", "99"),
 * as MathUtil splits them.
 */

/** The euro part of this amount: "5" of 5.99. */
fun BigDecimal.chargedPriceInteger(): String = MathUtil.getIntegerPart(this)

/** The cent part of this amount, two digits: "99" of 5.99, "00" of 5. */
fun BigDecimal.chargedPriceFraction(): String = MathUtil.getCents(this)
