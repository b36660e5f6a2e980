/*
 * Extension callable on a null receiver; it returns true only when telephony consumption data
 * exists.
 */
@file:JvmName("TelephonyConsumptionKt")

package de.talvovio.meincongstar.features.consumption.mars

fun TelephonyConsumption?.isAllowed() = this != null
