/*
 * Base exception for biometrics failures, open so that specific errors can extend it.
 */
package de.talvovio.meincongstar.features.biometrics

open class BiometricsError : Exception()
