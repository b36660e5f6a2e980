package de.talvovio.meincongstar.shared.util

import java.math.BigDecimal
import java.math.RoundingMode

/*
 * The parts in which the tariff change shows a charged price: euros and cents apart (5,99 → "5", "99").
 */

/** The euro part of this amount, rounded to cents: "5" of 5.99. */
fun BigDecimal.chargedPriceInteger(): String = setScale(2, RoundingMode.HALF_UP).toBigInteger().toString()

/** The cent part of this amount, two digits: "99" of 5.99, "00" of 5. */
fun BigDecimal.chargedPriceFraction(): String =
    setScale(2, RoundingMode.HALF_UP).remainder(BigDecimal.ONE).movePointRight(2).abs().toInt().toString().padStart(2, '0')
