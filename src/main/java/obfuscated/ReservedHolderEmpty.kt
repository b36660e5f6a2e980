/*
 * Class whose protected no-argument constructor passes null to ContentWrapper3.
 */
package obfuscated

@DataClassAnnotation
class ReservedHolderEmpty
protected constructor() : ContentWrapper3(null)
