/*
 * Navigation callbacks that share one df5 controller, with kind choosing the behaviour. Kind 0
 * looks up a destination in the controller's map i. Kinds 1 and 2 build the same animation.H from
 * enterTransition and k. Any other kind casts its argument to df5 and reports whether the a field
 * of FX0.L over the controller's k() equals "full_screen_web_screen".
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class NavGraphLambda implements Function1 {
     public final int kind;
     public final df5 navController;

     public NavGraphLambda(df5 navHostController, int kind) {
          this.kind = kind;
          this.navController = navHostController;
    }

     @Override
     public final Object invoke(Object p1) {
          df5 navController = this.navController;
          switch (this.kind) {
               case 0: {
                    final K87 destination = (K87)p1;
                    // A null destination breaks out of the switch and reaches the final return,
                    // giving null.
                    if (destination != null) {
                         return (HW) navController.i.get(destination);
                    }
                    break;
               }
               case 1: {
                    fW3.g((androidx.compose.animation.s)p1, "<this>");
                    // Kinds 1 and 2 differ only in the branch taken; both return a new object
                    // built from the same two fields.
                    return new androidx.compose.animation.H(navController.enterTransition, navController.k);
               }
               case 2: {
                    fW3.g((androidx.compose.animation.s)p1, "<this>");
                    return new androidx.compose.animation.H(navController.enterTransition, navController.k);
               }
               default: {
                    final df5 navHostController = (df5)p1;
                    int d = Wo9.d;
                    fW3.g(navController, "$navController");
                    fW3.g(navHostController, "$this$then");
                    // k() is read on every call, so the result follows the controller's current
                    // state.
                    return fW3.c(((HW) FX0.L(navController.k())).a, "full_screen_web_screen");
               }
          }
          return null;
    }
}
