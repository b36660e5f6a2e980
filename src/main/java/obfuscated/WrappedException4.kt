/*
 * Unchecked exception whose only constructor takes a nullable message and a nullable cause.
 */
package obfuscated

class WrappedException4 : RuntimeException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
