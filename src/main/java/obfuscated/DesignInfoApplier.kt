/*
 * When invoked, passes the semantics scope and the held measurer to
 * DesignInfoHolder.applyDesignInfo.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class DesignInfoApplier(
    val measurer: Measurer
) : Function1<SemanticsScope, Unit> {
    override fun invoke(semanticsScope: SemanticsScope) {
        DesignInfoHolder.applyDesignInfo(semanticsScope, measurer)
    }
}
