/*
 * Runnable that performs one of several unrelated actions chosen by kind, each using the payload
 * cast to a kind-specific type together with the integer argument. The kinds cover codec input
 * frames, audio buffer size updates, opening a deep link for a widget instance, reporting a font
 * load failure and a side sheet behavior call. The payload's runtime type must match the kind, or
 * the cast throws a ClassCastException.
 */
package obfuscated;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfigActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int argument;

    public DispatchRunnable(int argument, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int argument = this.argument;
        switch(kind) {

            case 0:
                ((TaskCallback) payload).getClass();
                throw null;
            case 1:
                Encoder.InputFrame frame = (Encoder.InputFrame) payload;
                // Frames arriving after a codec reset are only logged and then dropped.
                if (frame.codecReset) {
                    CameraLog.warn(frame.outer.logTag, "Receives input frame after codec is reset.");
                    return;
                }

                // State ordinals 1 to 6 queue the argument and process the queue, ordinals 0, 7
                // and 8 drop it silently, and any other ordinal throws an IllegalStateException.
                switch (frame.outer.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        frame.outer.inputQueue.offer(argument);
                        frame.outer.processInputQueue();
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + frame.outer.state);
                }
                return;
            case 2:
                BufferedAudioStream o = (BufferedAudioStream) payload;
                int previousSize = o.bufferSize;
                // Writes and logs only when the size changes; for example, 512 to 1024 logs once,
                // and 1024 again does nothing.
                if (previousSize != argument) {
                    o.bufferSize = argument;
                    CameraLog.debug("BufferedAudioStream", "Update buffer size from " + previousSize + " to " + o.bufferSize);
                }

                return;
            case 3:
                DataConsumptionWidgetConfigActivity act = (DataConsumptionWidgetConfigActivity) payload;
                Intent m = new Intent().setPackage(act.getPackageName()).setAction("android.intent.action.VIEW");
                Resources res = act.getResources();
                Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
                // Builds a VIEW intent limited to this app's package, whose URI carries the widget
                // instance id as a query parameter; for example, argument 7 adds
                // widgetInstanceId=7.
                m.setData(DeepLinks.uriFor(res, "DATA_CONSUMPTION_WIDGET_CONFIG").buildUpon()
                        .appendQueryParameter("widgetInstanceId", String.valueOf(argument)).build());
                act.startActivity(m);
                return;

            case 4:
                ((FontResources.FontLoadCallback) payload).onFontRetrievalFailed(argument);
                return;
            default:
                SideSheetBehavior<?> behavior = (SideSheetBehavior) payload;
                View view = (View) behavior.p.get();
                // The call is made only when get() returns a non-null view.
                if (view != null) {
                    behavior.A(view, argument, false);
                }

        }
    }
}
