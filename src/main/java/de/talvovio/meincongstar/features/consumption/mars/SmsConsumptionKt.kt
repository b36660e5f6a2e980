/*
 * Extension callable on a null receiver; it returns true only when SMS consumption data exists.
 */
@file:JvmName("SmsConsumptionKt")

package de.talvovio.meincongstar.features.consumption.mars

fun SmsConsumption?.isAllowed() = this != null
