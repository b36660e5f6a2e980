/*
 * An Android View that also implements ComposeView2, with no members of its own.
 */
package obfuscated

import android.content.Context
import android.view.View

class ComposeHostView(context: Context) :
    View(context),
    ComposeView2
