package obfuscated

import androidx.compose.runtime.Composable

/**
 * Holds shared composable lambdas. Each slot is a single stateless object, so reading a block
 * twice gives the same instance.
 */
object ComposeContentHolder {
    /**
     * The odd-numbered blocks take no argument, except the last two. Even-numbered blocks up to 16
     * take a ModifierFactory4.
     */
    val contentBlock1: @Composable (() -> Unit) = ContentSlotA
    val contentBlock2: @Composable (ModifierFactory4) -> Unit = ContentSlotK
    val contentBlock3: @Composable () -> Unit = ContentSlotL
    val contentBlock4: @Composable (ModifierFactory4) -> Unit = ContentSlotM
    val contentBlock5: @Composable () -> Unit = ContentSlotN
    val contentBlock6: @Composable (ModifierFactory4) -> Unit = ContentSlotO
    val contentBlock7: @Composable () -> Unit = ContentSlotP
    val contentBlock8: @Composable (ModifierFactory4) -> Unit = ContentSlotQ
    val contentBlock9: @Composable () -> Unit = ContentSlotR
    val contentBlock10: @Composable (ModifierFactory4) -> Unit = ContentSlotB
    val contentBlock11: @Composable () -> Unit = ContentSlotC
    val contentBlock12: @Composable (ModifierFactory4) -> Unit = ContentSlotD
    val contentBlock13: @Composable () -> Unit = ContentSlotE
    val contentBlock14: @Composable (ModifierFactory4) -> Unit = ContentSlotF
    val contentBlock15: @Composable () -> Unit = ContentSlotG
    val contentBlock16: @Composable (ModifierFactory4) -> Unit = ContentSlotH
    val contentBlock17: @Composable () -> Unit = ContentSlotI
    val contentBlock18: @Composable () -> Unit = ContentSlotJ
}
