/*
 * Callback bound to a MainActivity that runs one of two actions, chosen by the code given at
 * construction.
 */
package obfuscated;

import de.talvovio.meincongstar.core.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = activity;
        switch (action) {
            // Code 0 logs the event and asks the main view model's dialog provider to show the
            // dialog keyed for an obscured app.
            case 0:
                int initialIndex = MainActivity.INITIAL_INDEX;
                MainViewModel viewModel = mainActivity.getMainViewModel();
                AppLogger.logger.log("Dialog: onOverlayDetected");
                viewModel.dialogProvider.show("AIRSHIP_APP_OBSCURED");
                return UnitValue.INSTANCE;
            // Every other code pops the activity's navigation controller back with default
            // options.
            default:
                ValueHolder5 focusRequester = TopAppBarKt.focusRequester;
                NavigationActions.popWithDefaults(mainActivity.getNavController());
                return UnitValue.INSTANCE;
        }
    }
}
