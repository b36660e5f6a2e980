/*
 * Returns a float spring spec from SpringSpec.springWithDefaults, calling the composer's O before
 * building it and G afterwards, so the spec is created between those two calls.
 */
package obfuscated

import androidx.compose.runtime.Composer

object DefaultFloatSpecProvider : Function3<SubcomposeScopeItem<Any?>?, Composer, Int, SpringSpecImpl<Float?>?> {
    override fun invoke(subcomposeScopeItem: SubcomposeScopeItem<Any?>?, composer: Composer, p: Int):
            SpringSpecImpl<Float?>? {
        composer.O(-985243360)
        val spec = SpringSpec.springWithDefaults(0.0f, null, 7)
        composer.G()
        return spec
    }
}
