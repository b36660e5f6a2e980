/*
 * Describes PendingScreenActivityModule to the Dagger 1 runtime. PendingScreenActivity is its
 * single members-injection entry point, and it has no static injections or includes. getBindings
 * is not overridden because the module declares no provider methods, so the activity's
 * dependencies come from the graph it is added to.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class PendingScreenActivityModule$$ModuleAdapter extends ModuleAdapter<PendingScreenActivityModule> {
    private static final String[] INJECTS = new String[] {
            "members/de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity",
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    private static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public PendingScreenActivityModule$$ModuleAdapter() {
        super(PendingScreenActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true, /*complete*/
                false /*library*/);
    }

    @Override
    public PendingScreenActivityModule newModule() {
        return new PendingScreenActivityModule();
    }

}
