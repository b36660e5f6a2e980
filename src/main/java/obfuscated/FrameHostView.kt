/*
 * FrameHostView is a FrameLayout built from a Context that also implements ComposeView2 and adds
 * no members.
 */
package obfuscated

import android.content.Context
import android.widget.FrameLayout

class FrameHostView(context: Context) : FrameLayout(context), ComposeView2
