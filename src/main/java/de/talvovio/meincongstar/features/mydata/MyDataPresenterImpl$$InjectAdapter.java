/*
 * Builds MyDataPresenterImpl instances for the Dagger object graph. attach resolves a
 * CustomerModel binding for the constructor and a members binding for the BasePresenter fields.
 * getDependencies reports both to the linker. get constructs the presenter with the resolved
 * CustomerModel and then injects the inherited members. attach must run before get or
 * injectMembers, since both bindings stay null until then.
 */
package de.talvovio.meincongstar.features.mydata;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

/**
 * A {@link Binding} inject adapter for {@link de.talvovio.meincongstar.features.mydata.MyDataPresenterImpl}.
 */
public final class MyDataPresenterImpl$$InjectAdapter extends Binding<MyDataPresenterImpl> {
    private Binding<CustomerModel> customerModelBinding;

    private Binding<BasePresenter> basePresenterBinding;

    public MyDataPresenterImpl$$InjectAdapter() {
        // The first key lets the class be provided by type, the second lets it be member-injected;
        // false marks it as not a singleton.
        super("de.talvovio.meincongstar.features.mydata.MyDataPresenterImpl", "members/de.talvovio.meincongstar.features.mydata.MyDataPresenterImpl", false, MyDataPresenterImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", MyDataPresenterImpl.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of the superclass, not for a provider of
        // BasePresenter itself.
        basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter", MyDataPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(customerModelBinding);
        // Listed only as a members dependency because it is used through injectMembers and never
        // through get.
        injectMembersBindings.add(basePresenterBinding);
    }

    @Override
    public MyDataPresenterImpl get() {
        // Constructor injection comes first, then the inherited fields; without the injectMembers
        // step those fields would be unset when get returns.
        MyDataPresenterImpl result = new MyDataPresenterImpl(customerModelBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MyDataPresenterImpl object) {
        basePresenterBinding.injectMembers(object);
    }

}
