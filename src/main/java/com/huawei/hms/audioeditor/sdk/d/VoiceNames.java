/*
 * Two fixed lookup tables built once in a static block. voiceNameMap maps each of eight voice
 * names to itself, and voiceIdMap maps the ids 1 to 8 to those same names. Both are wrapped with
 * Collections.unmodifiableMap, so put or remove on them throws UnsupportedOperationException.
 */
package com.huawei.hms.audioeditor.sdk.d;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VoiceNames {

    public static final Map<String, String> voiceNameMap;

    public static final Map<Integer, String> voiceIdMap;

    static {
        Map<String, String> tempVoiceNameMap = new HashMap<>();
        tempVoiceNameMap.put("sweet-boy", "sweet-boy");
        tempVoiceNameMap.put("cute-girl", "cute-girl");
        tempVoiceNameMap.put("ancient-male", "ancient-male");
        tempVoiceNameMap.put("gentle-ancient-female", "gentle-ancient-female");
        tempVoiceNameMap.put("martial-arts-female", "martial-arts-female");
        tempVoiceNameMap.put("kind-female", "kind-female");
        tempVoiceNameMap.put("suspenseful-male", "suspenseful-male");
        tempVoiceNameMap.put("sunshine-male", "sunshine-male");
        voiceNameMap = Collections.unmodifiableMap(tempVoiceNameMap);

        // Ids run from 1 to 8 with no entry for 0; for example, id 3 gives "ancient-male", and get
        // on any other id returns null.
        Map<Integer, String> tempVoiceIdMap = new HashMap<>();
        tempVoiceIdMap.put(1, "sweet-boy");
        tempVoiceIdMap.put(2, "cute-girl");
        tempVoiceIdMap.put(3, "ancient-male");
        tempVoiceIdMap.put(4, "gentle-ancient-female");
        tempVoiceIdMap.put(5, "martial-arts-female");
        tempVoiceIdMap.put(6, "kind-female");
        tempVoiceIdMap.put(7, "suspenseful-male");
        tempVoiceIdMap.put(8, "sunshine-male");
        voiceIdMap = Collections.unmodifiableMap(tempVoiceIdMap);
    }
}
