package de.talvovio.meincongstar.shared.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.TalvovioApp;

import java.util.Set;

import org.threeten.bp.Clock;

/**
 * A {@code Binding<AppInBackgroundTrackerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * Owned by de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl
 * Bound to members/de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl
 */
public final class AppInBackgroundTrackerImpl$$InjectAdapter extends Binding<AppInBackgroundTrackerImpl> {
  /**
   * Dagger binding that builds the tracker through its constructor from the app, a clock and the
   * qualified timestamp preference.
   */
  private Binding<TalvovioApp> appBinding;
  private Binding<Clock> clockBinding;
  private Binding<com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>> timestampBinding;

  public AppInBackgroundTrackerImpl$$InjectAdapter() {
    // NOT_SINGLETON means this binding creates a new instance on every get() unless a module
    // scopes it. Each instance registers its own callbacks and receiver.
    super("de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl", "members/de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl", NOT_SINGLETON, AppInBackgroundTrackerImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appBinding = (Binding<TalvovioApp>) linker.requestBinding("de.talvovio.meincongstar.TalvovioApp", AppInBackgroundTrackerImpl.class, getClass().getClassLoader());
    clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", AppInBackgroundTrackerImpl.class, getClass().getClassLoader());
    // The key includes the qualifier annotation, so it resolves only the preference bound with
    // AppGoesToBGLastTimestamp, not another LocalDateTime preference.
    timestampBinding = (Binding<com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>>) linker.requestBinding("@de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp()/com.f2prateek.rx.preferences.Preference<org.threeten.bp.LocalDateTime>", AppInBackgroundTrackerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve bindings/providers for dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are constructor dependencies, so they go into getBindings and not into the members
    // set.
    getBindings.add(appBinding);
    getBindings.add(clockBinding);
    getBindings.add(timestampBinding);
  }

  /**
   * Returns the fully injected instance matching the linked graph.
   */
  @Override
  public AppInBackgroundTrackerImpl get() {
    // The bindings must have been attached by the linker before this call, or they are still null.
    return new AppInBackgroundTrackerImpl(appBinding.get(), clockBinding.get(), timestampBinding.get());
  }
}
