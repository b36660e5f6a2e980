/*
 * StateRunner whose compute throws NullPointerException for any frame info.
 */
package obfuscated

class ThrowingFrameInfoHandler : StateRunner<Any?>() {
    override fun compute(frameInfo: MeasureParams): Any? {
        throw NullPointerException()
    }
}
