/*
 * Injects the four dependency fields of MyDataViewImpl for the Dagger object graph. attach looks
 * up bindings for the presenter, the hosting BaseActivity, the toast helper and the URL opener.
 * getDependencies registers all four as members dependencies, and injectMembers writes each
 * resolved instance into the view's package-visible fields. There is no get override, so the view
 * is never created here; its own constructor calls the injector, which runs this adapter on the
 * existing instance.
 */
package de.talvovio.meincongstar.features.mydata;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.util.TalvovioToast;
import de.talvovio.meincongstar.shared.util.ExternalUrls;

import java.util.Set;

/**
 * A {@link Binding} inject adapter for {@link de.talvovio.meincongstar.features.mydata.MyDataViewImpl}.
 */
public final class MyDataViewImpl$$InjectAdapter extends Binding<MyDataViewImpl> {
    private Binding<MyDataPresenter> presenterBinding;

    private Binding<BaseActivity> activityBinding;

    private Binding<TalvovioToast> toastBinding;

    private Binding<ExternalUrls> externalUrlsBinding;

    public MyDataViewImpl$$InjectAdapter() {
        // A null provide key means the view can only be member-injected and never requested by
        // type.
        super(null, "members/de.talvovio.meincongstar.features.mydata.MyDataViewImpl", false, MyDataViewImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<MyDataPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.mydata.MyDataPresenter", MyDataViewImpl.class, getClass().getClassLoader());
        activityBinding = (Binding<BaseActivity>) linker.requestBinding("de.talvovio.meincongstar.features.main.BaseActivity", MyDataViewImpl.class, getClass().getClassLoader());
        toastBinding = (Binding<TalvovioToast>) linker.requestBinding("de.talvovio.meincongstar.shared.util.TalvovioToast", MyDataViewImpl.class, getClass().getClassLoader());
        externalUrlsBinding = (Binding<ExternalUrls>) linker.requestBinding("de.talvovio.meincongstar.shared.util.ExternalUrls", MyDataViewImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four are field injections, so the get set stays empty.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(activityBinding);
        injectMembersBindings.add(toastBinding);
        injectMembersBindings.add(externalUrlsBinding);
    }

    @Override
    public void injectMembers(MyDataViewImpl object) {
        // Each field receives whatever its binding provides; attach must have run, or these
        // bindings are null.
        object.presenter = presenterBinding.get();
        object.activity = activityBinding.get();
        object.toast = toastBinding.get();
        object.externalUrls = externalUrlsBinding.get();
    }

}
