/*
 * Error type for unimplemented operations; the no-argument constructor supplies a default message.
 */
package obfuscated

public class NotImplementedError : Error {

    public constructor() : this("An operation is not implemented.")

    public constructor(message: String) : super(message)
}
