/*
 * Composable entry point that passes the hour state and the clock colors straight to
 * AnalogTimeHourKt.hourDial.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable fun AnalogTimeHour(state: AnalogTimeHourState, colors: ClockColors) = AnalogTimeHourKt.hourDial(state, colors)
