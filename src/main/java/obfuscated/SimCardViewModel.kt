/*
 * View model holding an analytics tracker, the SIM card label read from the saved state under "sim
 * card label" (null when absent), and a UI state flow.
 */
package obfuscated

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

@DataClassAnnotation
public class SimCardViewModel @InjectedConstructor constructor(
  @Provided viewAndEventTracking: AnalyticsTracker,
  @Provided savedStateHandle: SavedStateHandle
) : BaseViewModel() {
  public val viewAndEventTracking: AnalyticsTracker
  public val simCardLabel: String?
  public val state: MutableStateFlow<UiState>
  init {
    this.viewAndEventTracking = viewAndEventTracking;
    this.simCardLabel = savedStateHandle.get<String>("sim card label");
    // The flow starts at Loaded, so Initial is never its first value.
    this.state = MutableStateFlow(UiState.Loaded);
  }

  @DataClassAnnotation
  public sealed class UiState private constructor() {
    @DataClassAnnotation
    public object Initial : UiState() {
    }

    @DataClassAnnotation
    public object Loaded : UiState() {
    }

  }
}
