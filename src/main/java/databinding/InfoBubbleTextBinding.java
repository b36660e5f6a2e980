package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the mixer's info bubble content (layout info_bubble_text, features.options.mixer.InfoBubble):
 * its text and its link button.
 */
public abstract class InfoBubbleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView infoTextOptional;

    @NonNull
    public final Button infoButton;

    protected InfoBubbleTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView infoTextOptional, Button infoButton) {
        super(bindingComponent, root, localFieldCount);
        this.infoTextOptional = infoTextOptional;
        this.infoButton = infoButton;
    }
}
