/*
 * SlotAdapter built with 0 whose current and initial values are null and whose remaining methods
 * do nothing.
 */
package obfuscated

internal class EmptyDeferredStub : SlotAdapter<Any?>(0) {
    override fun current(): Any? = null

    override fun initial(): Any? = null

    override fun accept(value: Any?) {  }

    override fun bind(binding: SlotBinding) {   }

    override fun release() {  }
}
