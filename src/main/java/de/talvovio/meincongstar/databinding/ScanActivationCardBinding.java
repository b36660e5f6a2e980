/*
 * Abstract binding for the activation-card scan screen. It keeps only the root RelativeLayout. The
 * camera view, scanner overlay and title are passed to the constructor but not stored, and
 * setViewModel is left to the subclass.
 */
package de.talvovio.meincongstar.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.talvovio.meincongstar.features.activatesim.scan.ScanPrepaidActivationCardViewModel;
import de.talvovio.meincongstar.features.activatesim.scan.ScannerGraphic;
import de.talvovio.meincongstar.shared.ui.customviews.camera.CameraView;

public abstract class ScanActivationCardBinding extends ViewDataBinding {

    /**
     * The root of the layout, bound to slot 0 by the subclass.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public abstract void setViewModel(@Nullable ScanPrepaidActivationCardViewModel viewModel);

    /**
     * The views arrive by position from the subclass constructor.
     */
    protected ScanActivationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView, ScannerGraphic cameraOverlayGraphic,
            RelativeLayout rootLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
