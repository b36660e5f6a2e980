/*
 * Zero-argument function that creates a new ChartLayoutBuilder on every call; one shared instance
 * is held in a private companion.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class DefaultStateFactory : Function0<ChartLayoutBuilder>,
    Lambda<ChartLayoutBuilder>(0) {

    override operator fun invoke(): ChartLayoutBuilder {
        return obfuscated.ChartLayoutBuilder()
    }

    private companion object {
        private val instance = obfuscated.DefaultStateFactory()
    }
}
