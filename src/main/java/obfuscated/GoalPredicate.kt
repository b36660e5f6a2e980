/*
 * A goal with a type and a target value that adds progress into a caller-owned ProgressState and
 * can export its fields as a wrapped JSON-style map.
 */
package obfuscated

import java.util.UUID

internal class GoalPredicate(val id: String, val type: GoalType, val goal: Double, val predicate: EventPredicate?) :
  ConfigProvider3 {
  /**
   * Gives the goal a random UUID string as its id and no predicate.
   */
  constructor(type: GoalType, goal: Double) : this(UUID.randomUUID().toString(), type, goal, null)

  /**
   * Changes the state in place. For example, progress 7.5 plus delta 3 gives 10.5, which reaches a
   * goal of 10.0; exactly 10.0 would also count as reached.
   */
  fun advance(state: ProgressState, delta: Double): GoalResult {
    state.progress += delta
    val reached = state.progress >= goal

    return GoalResult(id, reached)
  }

  public override fun provideConfig(): FieldValue {
    return FieldValue.wrap(jsonMapOf(
      KeyValue("id", id),
      KeyValue("type", type),
      KeyValue("goal", goal),
      KeyValue("predicate", predicate),
    ))
  }

  public companion object
}
