/*
 * Declares a singleton that inherits from ConstantsHolder4 and adds nothing.
 */
package obfuscated

public object NoOpSpec : ConstantsHolder4()
