/*
 * Dagger member-injection binding for OptionsCategoryViewImpl. attach requests the
 * OptionsCategoryPresenter binding by its key, getDependencies reports it as a member dependency,
 * and injectMembers writes the presenter into the view's presenter field. attach must run before
 * injectMembers, or presenterBinding is still null.
 */
package de.talvovio.meincongstar.features.options.classic;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OptionsCategoryViewImpl$$InjectAdapter extends Binding<OptionsCategoryViewImpl> {
    private Binding<OptionsCategoryPresenter> presenterBinding;

    public OptionsCategoryViewImpl$$InjectAdapter() {
        super(null, "members/de.talvovio.meincongstar.features.options.classic.OptionsCategoryViewImpl", false, OptionsCategoryViewImpl.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<OptionsCategoryPresenter>)linker.requestBinding("de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenter", OptionsCategoryViewImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(presenterBinding);
    }

    @Override
    public void injectMembers(OptionsCategoryViewImpl object) {
        object.presenter = presenterBinding.get();
    }
}
