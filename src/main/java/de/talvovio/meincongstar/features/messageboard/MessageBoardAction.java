/*
 * Serializable base for message board actions. Subclasses decide whether an action is available,
 * required or dismissible, refresh it from a JSON object and perform it against an Activity, and
 * the button text is the only state they share.
 */
package de.talvovio.meincongstar.features.messageboard;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public abstract class MessageBoardAction implements Serializable {

    String buttonText;

    public abstract boolean isAvailable();

    public abstract boolean isRequired();

    public abstract void update(JsonObject json);

    public abstract boolean isDismissible();

    public abstract void perform(Activity activity);

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
