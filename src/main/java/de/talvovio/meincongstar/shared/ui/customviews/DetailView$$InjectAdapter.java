/*
 * Dagger field-injection binding for DetailView: attach requests the ViewAnimation binding,
 * getDependencies lists it as injected, and injectMembers assigns its instance to the
 * viewAnimation field. The null provide key means this binding only injects members of an existing
 * DetailView and cannot construct one.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.shared.ui.animation.ViewAnimation;

import java.util.Set;

/**
 * Field injector for {@link DetailView}. 
 * 
 */
public final class DetailView$$InjectAdapter extends Binding<DetailView> {

	private Binding<ViewAnimation> viewAnimationBinding;

	public DetailView$$InjectAdapter() {
		super(null, "members/de.talvovio.meincongstar.shared.ui.customviews.DetailView", false, DetailView.class);
	}

	@Override
	public void attach(Linker linker) {
		viewAnimationBinding = (Binding<ViewAnimation>) linker.requestBinding("de.talvovio.meincongstar.shared.ui.animation.ViewAnimation", DetailView.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set getBindings, Set injectedBindings) {
		// Listed as an injected binding rather than a get dependency, because it feeds a field.
		injectedBindings.add(viewAnimationBinding);
	}

	@Override
	public void injectMembers(DetailView object) {
		injectFields(object);
	}

	public void injectFields(DetailView object) {
		object.viewAnimation = viewAnimationBinding.get();
	}

}
