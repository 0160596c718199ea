// Stand-in for the audio-editor SDK's Gson helper com.huawei.hms.audioeditor.common.utils.GsonUtils (the SDK can't be had).
package com.huawei.hms.audioeditor.common.utils;

public class GsonUtils {
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    public static <T> T fromJson(Object json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json.toString(), type);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    public static <T> java.util.List<T> listFromJson(String json, Class<T> type) {
        java.util.List<T> list = new java.util.ArrayList<>();
        try {
            com.google.gson.JsonArray array = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
            for (com.google.gson.JsonElement e : array) {
                list.add(GSON.fromJson(e, type));
            }
        } catch (RuntimeException e) {
            list.clear();
        }
        return list;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
