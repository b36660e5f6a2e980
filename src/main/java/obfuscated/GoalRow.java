/*
 * Keeps the objective row of a linear solver: a list of variables, each with a vector of nine
 * strength weights indexed 0 to 8, plus a constant. updateFromRow substitutes a defining row into
 * the goal and adds or drops variables through addVariable and removeVariable, which keep each
 * variable's inGoal flag in step with membership. getPivotCandidate then scans that list to choose
 * the next pivot. These methods and toString all point the shared cursor at the variable being
 * worked on, so its value only means something during a single call.
 */
package obfuscated;

import java.util.Arrays;

public class GoalRow extends SolverRow {
   /**
    * Only indices below size are live; entries past size are stale and every loop here ignores
    * them.
    */
   public SolverVariable[] variables;
   /**
    * Scratch array for reordering the variables; addVariable regrows it together with variables.
    */
   public SolverVariable[] sortBuffer;
   public int size;
   /**
    * One reusable reference shared by the methods below; each call overwrites its variable.
    */
   public GoalRow.VariableRef cursor;

   public GoalRow(Cache cache) {
      super(cache);
      this.variables = new SolverVariable[8];
      this.sortBuffer = new SolverVariable[16];
      this.cursor = new VariableRef();
   }

   // Picks the allowed variable with the smallest negative strength vector, compared from the highest strength down.
   @Override
   public final SolverVariable getPivotCandidate(boolean[] avoid) {
      // -1 means no candidate chosen yet. It stays -1, and null is returned, when every variable
      // is avoided or none has a negative leading weight.
      int pivot = -1;

      candidates:
      for(int index = 0; index < this.size; ++index) {
         SolverVariable[] variables = this.variables;
         SolverVariable candidate = variables[index];
         if(!avoid[candidate.id]) {
            GoalRow.VariableRef cursor = this.cursor;
            cursor.variable = candidate;
            // Weights are compared from index 8, the strongest, down to 0.
            int strength = 8;
            // With no pivot yet, the first nonzero weight decides: a positive weight rejects the
            // candidate and a negative one accepts it. An all-zero vector is rejected once
            // strength drops below 0.
            if(pivot == -1) {
               while(true) {
                  if(strength < 0) {
                     continue candidates;
                  }

                  float value = cursor.variable.values[strength];
                  if(value > 0.0F) {
                     continue candidates;
                  }

                  if(value < 0.0F) {
                     break;
                  }

                  --strength;
               }
            } else {
               // Otherwise the candidate replaces the pivot only if its weight is smaller at the
               // highest index where the two differ; equal vectors keep the earlier pivot.
               // Example: the pivot has 0 at 8 and -2 at 7, the candidate has 0 at 8 and -3 at 7,
               // so the candidate wins at index 7.
               SolverVariable current = variables[pivot];

               while(true) {
                  if(strength >= 0) {
                     float currentValue = current.values[strength];
                     float candidateValue = cursor.variable.values[strength];
                     if(candidateValue == currentValue) {
                        --strength;
                        continue;
                     }

                     if(candidateValue < currentValue) {
                        break;
                     }
                  }

                  continue candidates;
               }
            }

            pivot = index;
         }
      }

      if(pivot == -1) {
         return null;
      } else {
         return this.variables[pivot];
      }
   }

   @Override
   public final boolean isEmpty() {
      return this.size == 0;
   }

   @Override
   public final void updateFromRow(LinearSystem system, SolverRow row, boolean updateFromSystem) {
      // A row without a key defines nothing to substitute, so the goal is left untouched.
      SolverVariable key = row.key;
      if(key != null) {
         SolverRow.Variables rowVariables = row.variables;
         int count = rowVariables.size();

         // Each variable of the row takes on the key's weight vector scaled by its coefficient,
         // which replaces the key with the row's expression.
         for(int index = 0; index < count; ++index) {
            SolverVariable variable = rowVariables.getVariable(index);
            float value = rowVariables.getVariableValue(index);
            GoalRow.VariableRef cursor = this.cursor;
            cursor.variable = variable;
            float[] keyValues = key.values;
            // Already in the goal: the key weights times value are added to the existing vector.
            // Results within 0.0001 of zero snap to 0, and a variable whose nine weights all end
            // at 0 is dropped. Example: an existing weight of -2 at index 3, a key weight of 1 and
            // a value of 2 give 0 there.
            if(variable.inGoal) {
               boolean allZero = true;

               for(int strength = 0; strength < 9; ++strength) {
                  float[] values = cursor.variable.values;
                  values[strength] += keyValues[strength] * value;
                  if(Math.abs(values[strength]) < 0.0001F) {
                     cursor.variable.values[strength] = 0.0F;
                  } else {
                     allZero = false;
                  }
               }

               if(allZero) {
                  this.removeVariable(cursor.variable);
               }
            } else {
               // New to the goal: the vector is overwritten rather than added to, so any weights
               // the variable held before are discarded, and then the variable is appended.
               for(int strength = 0; strength < 9; ++strength) {
                  float keyValue = keyValues[strength];
                  if(keyValue != 0.0F) {
                     float scaled = keyValue * value;
                     if(Math.abs(scaled) < 0.0001F) {
                        scaled = 0.0F;
                     }

                     cursor.variable.values[strength] = scaled;
                  } else {
                     cursor.variable.values[strength] = 0.0F;
                  }
               }

               this.addVariable(variable);
            }

            // The row constant is scaled by the same coefficient; a constant of 5 with a value of
            // 2 adds 10.
            this.constant += row.constant * value;
         }

         // The key is removed last, after its weights have been used for every substitution above.
         this.removeVariable(key);
      }
   }

   /**
    * Appends without checking for duplicates, so callers must pass only variables not already
    * held; updateFromRow ensures this by testing inGoal first.
    */
   public final void addVariable(SolverVariable variable) {
      int required = this.size + 1;
      SolverVariable[] current = this.variables;
      // When the array is full its capacity doubles, for example from 8 to 16, and sortBuffer is
      // resized to twice the new length.
      if(required > current.length) {
         SolverVariable[] grown = Arrays.copyOf(current, current.length * 2);
         this.variables = grown;
         this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
      }

      SolverVariable[] stored = this.variables;
      int last = this.size;
      stored[last] = variable;
      this.size = last + 1;
      if(this.size > 1 && stored[last].id > variable.id) {
         for(int index = 0; index < this.size; ++index) {
            this.sortBuffer[index] = this.variables[index];
         }

         Arrays.sort(this.sortBuffer, 0, this.size, new RankComparator());

         for(int index = 0; index < this.size; ++index) {
            this.variables[index] = this.sortBuffer[index];
         }
      }

      // Marks membership and registers this goal with the variable.
      variable.inGoal = true;
      variable.addToGoal(this);
   }

   /**
    * Removes only the first identical entry and shifts later entries left to keep them contiguous.
    * If the variable is absent nothing changes, including its inGoal flag.
    */
   public final void removeVariable(SolverVariable variable) {
      for(int index = 0; index < this.size; ++index) {
         if(this.variables[index] == variable) {
            for(int shift = index; shift < this.size - 1; ++shift) {
               SolverVariable[] variables = this.variables;
               variables[shift] = variables[shift + 1];
            }

            --this.size;
            variable.inGoal = false;
            return;
         }
      }

   }

   @Override
   public String toString() {
      // Produces " goal -> (constant) : " followed by each live variable as rendered through the
      // cursor.
      String text = " goal -> (" + this.constant + ") : ";

      for(int index = 0; index < this.size; ++index) {
         SolverVariable variable = this.variables[index];
         GoalRow.VariableRef cursor = this.cursor;
         cursor.variable = variable;
         text = text + cursor + " ";
      }

      return text;
   }

   /**
    * Renders the nine weights of the variable it points at inside brackets, then the variable
    * itself; a null variable prints empty brackets followed by null.
    */
   public class VariableRef {
      public SolverVariable variable;

      @Override
      public final String toString() {
         SolverVariable current = this.variable;
         String text = "[ ";
         if(current != null) {
            for(int strength = 0; strength < 9; ++strength) {
               StringBuilder builder = HashUtil.newStringBuilder(text);
               builder.append(this.variable.values[strength]);
               builder.append(" ");
               text = builder.toString();
            }
         }

         return ParcelUtil.newBuilderPair(text, "] ").append(this.variable).toString();
      }
   }
}
