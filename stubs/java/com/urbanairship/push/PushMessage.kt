// Stand-in for the Airship SDK's PushMessage (com.urbanairship.android:urbanairship-core), which is
// not served here: a received push with its extras.
package com.urbanairship.push

import android.os.Bundle

class PushMessage(val pushBundle: Bundle) {
    override fun toString(): String = pushBundle.toString()
}
