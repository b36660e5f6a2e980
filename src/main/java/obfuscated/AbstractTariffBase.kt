/*
 * Declares an abstract base implementing ContentContract with no members of its own.
 */
package obfuscated

@ClassFlags
abstract class AbstractTariffBase : ContentContract
