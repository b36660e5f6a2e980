/*
 * One Function1 callback whose branch is fixed at construction by caseIndex. Each branch calls
 * getValue() on the stored object, casts the result to the matching view model, and reacts to the
 * argument. The first two branches handle activity results by popping or navigating a nav
 * controller, or by tracking an error screen and showing a dialog. The others forward
 * contract-selection events, and every branch returns Unit.INSTANCE.
 */
package obfuscated;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Function1 {
    /**
     * Chooses the branch in invoke, where 0, 1 and 2 have their own cases and any other value
     * falls through to the bitmap case.
     */
    public final int caseIndex;
    public final androidx.lifecycle.V liveData;

    public LiveDataObserver(androidx.lifecycle.V v, int i) {
        this.caseIndex = i;
        this.liveData = v;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.caseIndex;
        androidx.lifecycle.V v = this.liveData;
        switch (i2) {
            case 0: {
                WebViewResult result = (WebViewResult) obj;
                WebViewViewModel2 webViewViewModel2 = (WebViewViewModel2) v.getValue();
                // Only a non-null result with code 0 pops back, and anything else leaves
                // navigation unchanged.
                if (result != null && result.resultCode == 0) {
                    NavHostController.popWithDefaults(webViewViewModel2.navController);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivationResult activationResult = (ActivationResult) obj;
                Intrinsics.checkNotNullParameter(activationResult, "result");
                // A result code of -1 navigates to the success route. Any other code records an
                // error screen path and posts a dialog with retry and negative buttons.
                if (activationResult.resultCode == -1) {
                    NavHostController.navigateToPath(((EsimActivationViewModel) v.getValue()).navController, "esim_activation_success", null, null, 6);
                } else {
                    EsimActivationViewModel esimActivationViewModel = (EsimActivationViewModel) v.getValue();
                    List list = ListUtils.listOf(new String[]{"esim-aktivieren", "aktivierung-fehlgeschlagen"});
                    AnalyticsTracker.trackScreen(esimActivationViewModel.tracking, list);
                    // The dialog's two buttons carry the Retry and Negative screen events, which
                    // are the values handed back when a button is chosen.
                    esimActivationViewModel.errorDialog.setValue(new Dialogs.DialogState<>(
                            de.talvovio.meincongstar.R.string.error_dialog_header, null,
                            de.talvovio.meincongstar.R.string.esim_activation_unsuccessful,
                            new DialogButton<>(Integer.valueOf(de.talvovio.meincongstar.R.string.dialog_retry),
                                    EsimScreenEvent.Retry.INSTANCE, 4),
                            new DialogButton<>(Integer.valueOf(de.talvovio.meincongstar.R.string.contract_details_esim_error_negative_button),
                                    EsimScreenEvent.Negative.INSTANCE, 4), 2));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                ((ContractSelectionViewModel) v.getValue()).onEvent(new ContractSelectionEvent.EditAvatarClickEvent(str3));
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex other than 0 to 2 lands here and expects a non-null Bitmap; any
                // other argument type fails the cast.
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                int initialIndex2 = ContractSelectionKt.INITIAL_INDEX;
                ((ContractSelectionViewModel) v.getValue()).onEvent(new ContractSelectionEvent.PresetClickEvent(bitmap));
                return Unit.INSTANCE;
            }
        }
    }
}
