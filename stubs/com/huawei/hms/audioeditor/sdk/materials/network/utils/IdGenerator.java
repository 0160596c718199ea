// Stand-in for the audio-editor SDK's id helper com.huawei.hms.audioeditor.sdk.materials.network.utils.IdGenerator (the SDK
// can't be had): new project ids, and the column-list reply read into its response bean.
package com.huawei.hms.audioeditor.sdk.materials.network.utils;

import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.columnlist.ColumnListResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static ColumnListResp parseColumnList(String json) throws JSONException {
        return new Gson().fromJson(new JSONObject(json).toString(), ColumnListResp.class);
    }
}
