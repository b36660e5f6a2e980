/*
 * Type value that marks a DataPass as speed-on, checked by isSpeedOn.
 */
package de.talvovio.meincongstar.shared.domain

const val TYPE_SPEED_ON = "SPEED_ON"
