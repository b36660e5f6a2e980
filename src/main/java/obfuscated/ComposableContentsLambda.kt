package obfuscated

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHash

fun ComposableContentsLambda(contents: List<@Composable () -> Unit>): @Composable () -> Unit = {
    contents.forEach { content ->
        val compositeKeyHash = currentCompositeKeyHash
        // Each content gets its own node keyed by the current composite key hash
        ReusableComposeNode<UiNodeFactory, Applier<Any>>(
            factory = UiNodeFactory.Constructor,
            update = { set(compositeKeyHash, UiNodeFactory.SetCompositeKeyHash) },
            content = content
        )
    }
}
