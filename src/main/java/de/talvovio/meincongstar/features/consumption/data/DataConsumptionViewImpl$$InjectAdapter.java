/*
 * Dagger 1 binding that only injects fields into a DataConsumptionViewImpl created outside the
 * graph. It has no provide key, so the graph cannot construct the view. attach resolves the three
 * field bindings plus the AbstractConsumptionView members binding. getDependencies reports all
 * four as members dependencies, and injectMembers writes the fields, then delegates to the
 * supertype.
 */
package de.talvovio.meincongstar.features.consumption.data;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.AbstractConsumptionView;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.util.ExternalUrls;

import java.util.Set;

public final class DataConsumptionViewImpl$$InjectAdapter extends Binding<DataConsumptionViewImpl> {
    private Binding<DataConsumptionPresenter> presenter;
    private Binding<BaseActivity> activity;
    private Binding<ExternalUrls> externalUrls;
    private Binding<AbstractConsumptionView> supertype;

    public DataConsumptionViewImpl$$InjectAdapter() {
        // A null provide key means only members injection is offered for this type.
        super(null, "members/de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewImpl", false, DataConsumptionViewImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<DataConsumptionPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenter",
                DataConsumptionViewImpl.class, getClass().getClassLoader());
        activity = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity",
                DataConsumptionViewImpl.class, getClass().getClassLoader());
        externalUrls = (Binding<ExternalUrls>) linker.requestBinding("de.talvovio.meincongstar.shared.util.ExternalUrls",
                DataConsumptionViewImpl.class, getClass().getClassLoader());
        // mustHaveInjections false and library true let the supertype binding exist even when that
        // class declares no injected fields.
        supertype = (Binding<AbstractConsumptionView>) linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.AbstractConsumptionView",
                DataConsumptionViewImpl.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(activity);
        injectMembersBindings.add(externalUrls);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(DataConsumptionViewImpl object) {
        // Direct assignment works because the @Inject fields are package-private and this adapter
        // shares their package.
        object.presenter = presenter.get();
        object.activity = activity.get();
        object.externalUrls = externalUrls.get();
        // The supertype's fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
