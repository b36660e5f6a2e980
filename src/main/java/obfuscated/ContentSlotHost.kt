/*
 * Restartable composable step that draws content through a KeyedContentHost, which receives a
 * remembered ConditionalContent, and skips when no argument changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

object ContentSlotHost {
    @JvmStatic
    fun HostContent(
        sourceKeyIndex: KeyIndexSource,
        hostObj: Any?,
        conditionalIndex: Int,
        content: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val restarted = composer.startRestartGroup(1439843069)
        // Each argument gets a three-bit slot above bit 0: 2, 16, 128 and 1024 mark it unchanged,
        // while 4, 32, 256 and 2048 mark it changed.
        val dirty = (if (restarted.changed(sourceKeyIndex)) 4 else 2) or changed or
            (if (restarted.changed(hostObj)) 32 else 16) or
            (if (restarted.changed(conditionalIndex)) 256 else 128) or
            (if (restarted.changed(content)) 2048 else 1024)
        // With all four arguments unchanged and bit 0 clear, the mask gives 2+16+128+1024 = 1170,
        // so the second argument is false.
        if (restarted.F(dirty and 1, (dirty and 0x493) != 1170)) {
            (hostObj as KeyedContentHost).keyed(
                content,
                ComposableLambdas.remember(
                    980966366,
                    restarted,
                    ConditionalContent(conditionalIndex, content, sourceKeyIndex)
                ),
                restarted,
                48
            )
        } else {
            restarted.skipToGroupEnd()
        }
        restarted.endRestartGroup()?.updateScope(
            ComposableRestarter(sourceKeyIndex, conditionalIndex, hostObj, content, changed, 14)
        )
    }
}
