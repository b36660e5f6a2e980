/*
 * Interface joining LayoutNodeBase with androidx.compose.ui.layout.M, adding no members.
 */
package obfuscated

interface CompositeLayoutNode : LayoutNodeBase, androidx.compose.ui.layout.M
