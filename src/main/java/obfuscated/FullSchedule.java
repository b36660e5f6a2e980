/*
 * Holds a schedule with its trigger list. toString prints both as FullSchedule{schedule=...,
 * triggers=...} and shows null for unset fields.
 */
package obfuscated;

import java.util.ArrayList;

@Retained
public class FullSchedule {
    public Schedule schedule;
    public ArrayList triggers;

    @Override
    public final String toString() {
        return "FullSchedule{"
                + "schedule="
                + this.schedule
                + ", triggers="
                + this.triggers
                + '}';
    }
}
