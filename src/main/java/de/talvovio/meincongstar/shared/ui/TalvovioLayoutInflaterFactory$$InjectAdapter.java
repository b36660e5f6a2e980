/*
 * Dagger binding that builds TalvovioLayoutInflaterFactory through its constructor: attach asks
 * the linker for the CustomFontProvider binding, getDependencies reports it, and get passes its
 * instance to the constructor. attach must run before get, because the font binding field is null
 * until then.
 */
package de.talvovio.meincongstar.shared.ui;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;

import java.util.Set;

/**
 * Injector for the {@link TalvovioLayoutInflaterFactory}.
 * 
 */
public final class TalvovioLayoutInflaterFactory$$InjectAdapter extends Binding<TalvovioLayoutInflaterFactory> {

	private Binding<CustomFontProvider> fontProviderBinding;

	public TalvovioLayoutInflaterFactory$$InjectAdapter() {
		// The false flag marks this binding as not a singleton, so each get builds a new factory.
		super("de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory", "members/de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory", false, TalvovioLayoutInflaterFactory.class);
	}

	@Override
	public void attach(Linker linker) {
		fontProviderBinding = (Binding<CustomFontProvider>) linker.requestBinding("de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider", TalvovioLayoutInflaterFactory.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set getBindings, Set injectedBindings) {
		getBindings.add(fontProviderBinding);
	}

	@Override
	public TalvovioLayoutInflaterFactory get() {
		return createFactory();
	}

	public TalvovioLayoutInflaterFactory createFactory() {
		TalvovioLayoutInflaterFactory result = new TalvovioLayoutInflaterFactory(fontProviderBinding.get());
		return result;
	}

}
