/*
 * Decides when to ask the user for an app rating, using three persisted preferences read against
 * an injectable clock: a prompt timestamp, a remind-later flag and a dismissed flag.
 * shouldShowRating combines the dismissed flag with a reminder check that waits for an hour-four
 * cutoff on the day after the prompt date. The other public methods rewrite the timestamp and
 * flags that this check reads.
 */
package de.talvovio.meincongstar.features.proposerating;

import com.f2prateek.rx.preferences.Preference;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

public class ProposeRatingModel {

    private final Preference<LocalDateTime> promptDate;
    private final Preference<Boolean> remindLater;
    private final Preference<Boolean> dismissed;
    private final Clock clock;

    public ProposeRatingModel(Preference<LocalDateTime> promptDate, Preference<Boolean> remindLater, Preference<Boolean> dismissed,
                              Clock clock) {
        this.promptDate = promptDate;
        this.remindLater = remindLater;
        this.dismissed = dismissed;
        this.clock = clock;
    }

    public boolean shouldShowRating() {
        return getDismissed() || isReminderDue();
    }

    /**
     * Requires remind-later or an elapsed prompt date, and now after four o'clock of the day after
     * the prompt date.
     */
    private boolean isReminderDue() {
        // The cutoff keeps the prompt's minutes and seconds, so a prompt at 22:30 on one day gives
        // a cutoff of 04:30 on the next day.
        return (getRemindLater() || isReminderElapsed())
                && LocalDateTime.now(clock).isAfter(getPromptDate().plusDays(1).withHour(4));
    }

    public void updateReminderState() {
        // Marks dismissed whenever remind-later is set or the prompt date has passed, and
        // shouldShowRating returns true on its next call in either case.
        setDismissed(getRemindLater() || isReminderElapsed());
    }

    public void recordPrompt() {
        promptDate.set(LocalDateTime.now(clock));
        setDismissed(false);
    }

    /**
     * Sets the prompt date to four o'clock today and clears both flags, so shouldShowRating stays
     * false until the reminder check passes again.
     */
    public void resetRating() {
        advancePromptDate();
        setRemindLater(false);
        setDismissed(false);
    }

    public void clearRatingState() {
        resetRating();
    }

    private void advancePromptDate() {
        // Only the hour changes, so at 10:15 this stores 04:15 today, which isReminderElapsed
        // already treats as passed.
        promptDate.set(LocalDateTime.now(clock).withHour(4));
    }

    private LocalDateTime getPromptDate() {
        // An unset prompt date is filled with the current time on first read, so the reminder
        // checks always have a date to compare against.
        if (promptDate.get() == null) {
            promptDate.set(LocalDateTime.now(clock));
        }

        return promptDate.get();
    }

    private boolean isReminderElapsed() {
        return LocalDateTime.now(clock).isAfter(getPromptDate());
    }

    private void setRemindLater(boolean state) {
        remindLater.set(state);
    }

    private boolean getRemindLater() {
        return remindLater.get();
    }

    private void setDismissed(boolean state) {
        dismissed.set(state);
    }

    private boolean getDismissed() {
        return dismissed.get();
    }
}
