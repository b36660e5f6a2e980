/*
 * Wraps a RecyclerView item view without binding any data and declares view type 0 for it.
 */
package obfuscated;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;

   public PlaceholderViewHolder(View view) {
      super(view);
   }
}
