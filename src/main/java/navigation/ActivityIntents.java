/*
 * Helpers the screen launchers call in sequence. createBundle checks the context and hands back a
 * fresh Bundle, then createIntent writes the same string both into that Bundle and into a new
 * explicit Intent's extras.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Builds the Bundle and Intent the screen launchers start activities with. */
public final class ActivityIntents {
    private ActivityIntents() {
    }

    /** A new, empty Bundle for a start from context (named paramName in the launcher). */
    public static Bundle createBundle(Context context, String paramName) {
        // This mirrors Kotlin's parameter null check and puts the launcher's parameter name in the
        // message; context is used for nothing else.
        if (context == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
        return new Bundle();
    }

    /** An Intent for target; value goes under key into the bundle and into the intent's extras. */
    public static Intent createIntent(Context context, Class<?> target, Bundle bundle, String key, String value) {
        // bundle must be non-null, and the caller keeps this write to it.
        bundle.putString(key, value);
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }
}
