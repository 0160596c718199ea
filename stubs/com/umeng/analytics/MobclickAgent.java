// Stand-in for Umeng's analytics entry point (com.umeng.analytics.MobclickAgent). The served Umeng jars fail
// Robolectric's bytecode verifier ("Expecting a stackmap frame"), so this keeps the events it is given, in order.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Events are only recorded in EVENTS here, unlike the real agent, which sends them to Umeng's
 * analytics service.
 */
public final class MobclickAgent {
    /** Each event as "id" or "id=label"/"id=map", oldest first. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(eventId + "=" + label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        EVENTS.add(eventId + "=" + values);
    }
}
