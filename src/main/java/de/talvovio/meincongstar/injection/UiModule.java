/*
 * Declares the UI-level objects the app injects: formatters, animation, toast, fonts, URL handling
 * and the interfaces for app-in-background tracking and layout inflation. Most methods are
 * singletons, so each object is built once per graph. The exceptions are ExternalUrls and
 * LayoutInflaterFactory, which go through the module on every request.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.widget.TalvovioTextView;
import de.talvovio.meincongstar.shared.ActivityLifecycleListener;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.ui.TalvovioLayoutInflaterFactory;
import de.talvovio.meincongstar.shared.ui.LayoutInflaterFactory;
import de.talvovio.meincongstar.shared.ui.animation.NormalViewAnimation;
import de.talvovio.meincongstar.shared.ui.animation.ViewAnimation;
import de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView;
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder;
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date;
import de.talvovio.meincongstar.shared.ui.misc.DateTime;
import de.talvovio.meincongstar.shared.util.AppInBackgroundTracker;
import de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl;
import de.talvovio.meincongstar.shared.util.TalvovioToast;
import de.talvovio.meincongstar.shared.util.ExternalUrls;
import de.talvovio.meincongstar.shared.util.ExternalUrlsImpl;
import de.talvovio.meincongstar.shared.util.FontUtil;

import java.util.Locale;

import javax.inject.Singleton;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * complete=false is required because the methods need MarsService, AppInBackgroundTrackerImpl and
 * TalvovioLayoutInflaterFactory, and no method here provides them. library=true keeps unused
 * bindings from failing validation.
 */
@Module(complete = false, injects = {
        TalvovioAlertDialogBuilder.class,
        TalvovioTextView.class,
        FontUtil.class,
        TalvovioLayoutInflaterFactory.class,
        BankAccountPendingView.class
}, library = true)
public final class UiModule {

    @Provides
    @Singleton
    ActivityLifecycleListener provideActivityHierarchyServer() {
        // Returns the existing static instance, so every consumer receives the same object.
        return ActivityLifecycleListener.defaultInstance;
    }

    @Provides
    @Singleton
    ViewAnimation provideViewAnimation() {
        return new NormalViewAnimation();
    }

    @DateTime
    @Provides
    @Singleton
    DateTimeFormatter provideSystemDefaultDateTimeFormatter() {
        // Formats with two-digit day and month, a four-digit year and 24-hour time. The locale and
        // zone are read once, when the singleton is first created, so a later change to the device
        // zone is not picked up.
        return DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault());
    }

    @Date
    @Provides
    @Singleton
    DateTimeFormatter provideSystemDefaultDateFormatter() {
        // Date-only variant of the formatter above; its locale and zone are also captured once.
        return DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault());
    }

    @Provides
    @Singleton
    TalvovioToast provideTalvovioToast() {
        return new TalvovioToast();
    }

    // Not a singleton, so every injection point gets a new ExternalUrlsImpl, though it shares the
    // singleton TalvovioToast.
    @Provides
    ExternalUrls provideExternalUrls(TalvovioToast talvovioToast, MarsService marsService) {
        return new ExternalUrlsImpl(talvovioToast, marsService);
    }

    @Provides
    @Singleton
    CustomFontProvider provideCustomFontProvider() {
        return new CustomFontProvider();
    }

    @Provides
    @Singleton
    FontUtil provideFontUtil(CustomFontProvider fontProvider) {
        return new FontUtil(fontProvider);
    }

    // Binds the interface to the injectable TalvovioLayoutInflaterFactory, which is also a listed
    // injects target here.
    @Provides
    LayoutInflaterFactory provideLayoutInflaterFactory(TalvovioLayoutInflaterFactory factory) {
        // Returns the argument unchanged, which exposes the concrete factory under its interface
        // key.
        return factory;
    }

    @Provides
    @Singleton
    AppInBackgroundTracker provideAppInBackgroundTracker(AppInBackgroundTrackerImpl impl) {
        // Binds the interface to the implementation. Because this method is a singleton, the first
        // implementation object resolved is kept for all later requests.
        return impl;
    }
}
