/*
 * Invoice list screen on the navigation-drawer base. It supplies its injection module, content
 * layout, highlighted drawer item and toolbar id. In onCreate it uses the intent_extra_bills_title
 * extra as the title when present.
 */
package de.talvovio.meincongstar.features.invoices;

import android.os.Bundle;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer;
import de.talvovio.meincongstar.injection.InvoicesActivityModule;

import java.util.Collections;
import java.util.List;

public class InvoicesActivity extends ActivityWithNavigationDrawer {

    @Override protected List<Object> getModules() {
        return Collections.singletonList(new InvoicesActivityModule());
    }

    @Override protected int getContentLayoutId() {
        return R.layout.invoices;
    }

    @Override protected int getCheckedItemId() {
        return R.id.drawer_item_invoices;
    }

    @Override protected int getToolbarId() {
        return R.id.invoices_toolbar;
    }

    /**
     * A caller may name the list's title (My data's entry opens it as itemized statements).
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        // The title lookup runs after the base setup in super.onCreate. Without the extra,
        // setTitle is never called and the default title stays.
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("intent_extra_bills_title");
        if (title != null) {
            setTitle(title);
        }
    }
}
