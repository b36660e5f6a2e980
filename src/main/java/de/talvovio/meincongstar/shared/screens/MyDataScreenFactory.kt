/*
 * Builds a MyDataScreen from the Bundle it receives, serving as a (Bundle) -> Screen function
 * object.
 */
package de.talvovio.meincongstar.shared.screens

import android.os.Bundle
import de.talvovio.libs.navigation.Screen
import de.talvovio.meincongstar.features.mydata.MyDataScreen

internal object MyDataScreenFactory : (Bundle) -> Screen {
    override fun invoke(it: Bundle) = MyDataScreen(it)
}
