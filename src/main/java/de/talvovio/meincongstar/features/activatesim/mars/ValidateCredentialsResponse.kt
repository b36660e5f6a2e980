/*
 * Declares a response type with no fields or members at all.
 */
package de.talvovio.meincongstar.features.activatesim.mars

class ValidateCredentialsResponse
