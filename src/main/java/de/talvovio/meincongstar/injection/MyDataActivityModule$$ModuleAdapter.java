/*
 * Registers MyDataActivityModule with the graph, pulling in the navigation drawer module and
 * allowing three classes to be members-injected.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class MyDataActivityModule$$ModuleAdapter extends ModuleAdapter<MyDataActivityModule> {
    /**
     * MyDataViewModel$Factory uses the nested class's binary name, so the key matches
     * MyDataViewModel.Factory at runtime.
     */
    private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.mydata.MyDataActivity", "members/de.talvovio.meincongstar.features.mydata.MyDataViewModel$Factory", "members/de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessTrigger", };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {};
    private static final Class<?>[] INCLUDES = new Class<?>[] { ActivityWithNavigationDrawerModule.class, };

    public MyDataActivityModule$$ModuleAdapter() {
        super(MyDataActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public MyDataActivityModule newModule() {
        return new MyDataActivityModule();
    }
}
