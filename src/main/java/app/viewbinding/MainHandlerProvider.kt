/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package app.viewbinding

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {

    override operator fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
