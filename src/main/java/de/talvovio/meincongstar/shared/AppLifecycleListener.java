package de.talvovio.meincongstar.shared;

import de.talvovio.meincongstar.TalvovioApp;

/**
 * A Listener to an application's life cycle.
 */
public abstract class AppLifecycleListener {


    /**
     * Called when the application starts.
     *
     * @param app the application
     */
    public void onAppStart(TalvovioApp app) {
    }

    /**
     * Called when the application stops.
     */
    public void onAppStop() {
    }

    /**
     * Called when the application resumes.
     *
     * @param app the application
     */
    public void onAppResume(TalvovioApp app) {
    }


    /**
     * @return the order the given life cycle listener is invoked.
     */
    public abstract double getOrder();

}
