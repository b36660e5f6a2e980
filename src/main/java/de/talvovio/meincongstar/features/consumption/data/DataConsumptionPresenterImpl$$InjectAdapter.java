/*
 * Dagger 1 binding that builds DataConsumptionPresenterImpl by constructor injection and then runs
 * member injection for its BasePresenter part. The linker calls attach first, which resolves the
 * four constructor dependencies and the supertype members binding. getDependencies reports them so
 * the graph can be checked. get then reads each binding, constructs the presenter and injects the
 * inherited members. Calling get or injectMembers before attach fails on null binding fields.
 */
package de.talvovio.meincongstar.features.consumption.data;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;

import java.util.Set;

public final class DataConsumptionPresenterImpl$$InjectAdapter extends Binding<DataConsumptionPresenterImpl> {
    private Binding<BaseActivity> activity;
    private Binding<DataConsumptionModel> model;
    private Binding<DataConsumptionWidget> widget;
    private Binding<DataConsumptionUtility> utility;
    private Binding<BasePresenter> supertype;

    public DataConsumptionPresenterImpl$$InjectAdapter() {
        // Passes the provide key, the members key, false for singleton and the class as the
        // requiring type; each get call then constructs a new presenter.
        super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenterImpl", "members/de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenterImpl", false,
                DataConsumptionPresenterImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        activity = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity",
                DataConsumptionPresenterImpl.class, getClass().getClassLoader());
        model = (Binding<DataConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel",
                DataConsumptionPresenterImpl.class, getClass().getClassLoader());
        widget = (Binding<DataConsumptionWidget>) linker.requestBinding("de.talvovio.meincongstar.features.widget.DataConsumptionWidget",
                DataConsumptionPresenterImpl.class, getClass().getClassLoader());
        utility = (Binding<DataConsumptionUtility>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility",
                DataConsumptionPresenterImpl.class, getClass().getClassLoader());
        // The members/ key asks for the injector of BasePresenter's fields rather than an
        // instance. The trailing false and true are the mustHaveInjections and library flags, so
        // BasePresenter need not declare injected fields itself.
        supertype = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter",
                DataConsumptionPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(activity);
        getBindings.add(model);
        getBindings.add(widget);
        getBindings.add(utility);
        // The supertype only fills fields of an existing object, so it is listed as a members
        // dependency and not a provision one.
        injectMembersBindings.add(supertype);
    }

    @Override
    public DataConsumptionPresenterImpl get() {
        // Argument order must match the @Inject constructor: activity, model, widget, utility.
        DataConsumptionPresenterImpl result = new DataConsumptionPresenterImpl(activity.get(), model.get(), widget.get(), utility.get());
        // Inherited BasePresenter fields are filled only after construction, so the constructor
        // cannot rely on them.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DataConsumptionPresenterImpl object) {
        supertype.injectMembers(object);
    }

}
