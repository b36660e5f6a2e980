package de.talvovio.meincongstar.features.invoices;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.ActivityWithNavigationDrawer;
import de.talvovio.meincongstar.injection.InvoicesActivityModule;

import java.util.Collections;
import java.util.List;

public class InvoicesActivity extends ActivityWithNavigationDrawer {

    /**
     * Dagger modules added to this activity's graph.
     */
    @Override protected List<Object> getModules() {
        return Collections.singletonList(new InvoicesActivityModule());
    }

    /**
     * The base class inflates this layout and uses the id methods below.
     */
    @Override protected int getContentLayoutId() {
        return R.layout.invoices;
    }

    @Override protected int getCheckedItemId() {
        return R.id.drawer_item_invoices;
    }

    @Override protected int getToolbarId() {
        return R.id.invoices_toolbar;
    }
}
