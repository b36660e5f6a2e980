/*
 * Lets a Dagger object graph build and inject ChangePasswordPresenterImpl. attach asks the linker
 * for bindings of the three constructor dependencies and of BasePresenter's members.
 * getDependencies reports these bindings to the graph. get constructs the presenter from the three
 * bindings and then injects BasePresenter's fields into it. attach must run before get,
 * injectMembers or injectFields, because all of them read the binding fields that attach fills.
 */
package de.talvovio.meincongstar.features.changepassword;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} for {@code ChangePasswordPresenterImpl}
 */
public final class ChangePasswordPresenterImpl$$InjectAdapter extends Binding<ChangePasswordPresenterImpl> {

    private Binding<ChangePasswordModel> changePasswordModelBinding;
    private Binding<CustomerModel> customerModelBinding;
    private Binding<BiometricsHelper> biometricsHelperBinding;
    private Binding<BasePresenter> basePresenterBinding;

    public ChangePasswordPresenterImpl$$InjectAdapter() {
        // The plain key is used to provide instances and the "members/" key to inject into
        // existing ones. false marks the binding as not a singleton, so each get builds a new
        // presenter.
        super("de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenterImpl",
                "members/de.talvovio.meincongstar.features.changepassword.ChangePasswordPresenterImpl",
                false, ChangePasswordPresenterImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        changePasswordModelBinding = (Binding<ChangePasswordModel>) linker.requestBinding("de.talvovio.meincongstar.features.changepassword.ChangePasswordModel",
                ChangePasswordPresenterImpl.class, getClass().getClassLoader());
        customerModelBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                ChangePasswordPresenterImpl.class, getClass().getClassLoader());
        biometricsHelperBinding = (Binding<BiometricsHelper>) linker.requestBinding("de.talvovio.meincongstar.features.biometrics.BiometricsHelper", ChangePasswordPresenterImpl.class,
                getClass().getClassLoader());
        // Requests the members key of the superclass, so this binding only injects BasePresenter's
        // fields into the presenter and never constructs a BasePresenter.
        basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BasePresenter",
                ChangePasswordPresenterImpl.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedDependencies, Set<Binding<?>> membersDependencies) {
        // Constructor inputs go into the first set and the superclass field injection into the
        // second, matching how get and injectFields use them.
        injectedDependencies.add(changePasswordModelBinding);
        injectedDependencies.add(customerModelBinding);
        injectedDependencies.add(biometricsHelperBinding);
        membersDependencies.add(basePresenterBinding);
    }

    @Override
    public ChangePasswordPresenterImpl get() {
        ChangePasswordPresenterImpl result = new ChangePasswordPresenterImpl(
                changePasswordModelBinding.get(),
                customerModelBinding.get(),
                biometricsHelperBinding.get());
        // Field injection runs after the constructor returns, so BasePresenter's injected fields
        // are still unset while the constructor runs.
        injectFields(result);
        return result;
    }

    @Override
    public void injectMembers(ChangePasswordPresenterImpl object) {
        injectFields(object);
    }

    public void injectFields(ChangePasswordPresenterImpl object) {
        basePresenterBinding.injectMembers(object);
    }
}
