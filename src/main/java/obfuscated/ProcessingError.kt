/*
 * Error with a message; the second constructor ignores its Int argument.
 */
package obfuscated

class ProcessingError : Error {
    constructor(message: String) : super(message)

    constructor(message: String?, kind: Int) : super(message)
}
