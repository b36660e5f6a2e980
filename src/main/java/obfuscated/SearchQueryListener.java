/*
 * Listens for SearchView query text. Returning false from both callbacks leaves handling to
 * SearchView's default behaviour.
 */
package obfuscated;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    SearchQueryListener() {
    }
}
