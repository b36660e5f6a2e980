/*
 * Supplies ViewAndEventTracking as a library binding built from a boolean preference qualified
 * with @TrackingEnabled. The module is registered as incomplete, so that preference can come from
 * whatever graph this module is part of. attach asks the linker for the preference under its
 * qualified key, and get passes the resolved preference to provideTracking.
 */
package de.talvovio.meincongstar.injection;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

public final class TrackingModule$$ModuleAdapter extends ModuleAdapter<TrackingModule> {
  private static final String[] INJECTS = { 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
  };
  private static final Class<?>[] INCLUDES = { // DataModule once it compiles
  };
 
  public TrackingModule$$ModuleAdapter() {
    // complete false lets linking accept the preference dependency that this module does not bind
    // itself. library true means the graph does not flag the tracking binding if nothing uses it.
    super(TrackingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public TrackingModule newModule() {
    return new TrackingModule();
  }

  @Override
  public void getBindings(BindingsGroup map, TrackingModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", new ProvideTrackingProvidesAdapter(module));
  }

  public static final class ProvideTrackingProvidesAdapter extends ProvidesBinding<ViewAndEventTracking> {
    private final TrackingModule module;
    private Binding<Preference<Boolean>> trackingEnabled;

    public ProvideTrackingProvidesAdapter(TrackingModule module) {
      // The true flag makes this a singleton, so one tracking object exists per graph.
      super("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", true, "de.talvovio.meincongstar.injection.TrackingModule", "provideTracking");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key joins the qualifier annotation and the generic type. A Preference<Boolean> bound
      // without @TrackingEnabled would not match it.
      trackingEnabled = (Binding<Preference<Boolean>>) linker.requestBinding("@de.talvovio.meincongstar.shared.tracking.TrackingEnabled()/com.f2prateek.rx.preferences.Preference<java.lang.Boolean>", TrackingModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(trackingEnabled);
    }

    @Override
    public ViewAndEventTracking get() {
      // Only the preference object is forwarded, and its value is not read here.
      return module.provideTracking(trackingEnabled.get());
    }

  }
}
