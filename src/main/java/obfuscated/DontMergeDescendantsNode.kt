package obfuscated

import androidx.compose.ui.Modifier

/**
 * The node that DontMergeDescendantsElement attaches: it holds no state, the element's own empty
 * semantics configuration is what keeps the descendants apart.
 */
class DontMergeDescendantsNode : Modifier.Node()
