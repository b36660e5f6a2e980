package obfuscated

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration as RecyclerDivider
import androidx.recyclerview.widget.RecyclerView

/**
 * A line between the rows of a vertical list.
 */
class DividerItemDecoration(context: Context) : RecyclerDivider(context, RecyclerView.VERTICAL)
