/*
 * Builds the request body that describes an audio file to be separated, from its hash, size, type
 * and duration. It parses the reply into a SeparationAudioResp, whose fields describe the upload
 * to follow or the path of an existing result. The domain comes from GrsUtils at call time, and no
 * HTTP method override exists here.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.common.utils.StringUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationAudioEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class SeparationAudioConverter extends BaseCloudConverter<SeparationAudioEvent, SeparationAudioResp> {
    public static final String TAG = "DivideAudioConverter";

    @Override
    public String getDomain() {
        return GrsUtils.getBusinessUrl(AppContext.getContext());
    }


    @Override
    public SeparationAudioResp convert(Object originResp) {
        // Null or unmappable replies become an empty SeparationAudioResp, so convert never returns
        // null.
        if (originResp == null) {
            SmartLog.e(TAG, "resp is null");
            return new SeparationAudioResp();
        }
        SeparationAudioResp resp = GsonUtils.fromJson(originResp, SeparationAudioResp.class);
        return resp == null ? new SeparationAudioResp() : resp;
    }

    @Override
    public SeparationAudioEvent addParameter(SeparationAudioEvent event) {
        return event;
    }


    @Override
    public HwJsonObject getDataBody(SeparationAudioEvent event) {
        HwJsonObject hwJsonObject = new HwJsonObject();
        // Optional fields are dropped when empty: sha256 and fileType when StringUtils.isNotEmpty
        // rejects them, and resourceSize when it is 0. For sha256 "", resourceSize 0, fileType
        // "mp3" and duration 12, the body is {"fileType":"mp3","duration":12}.
        if (StringUtils.isNotEmpty(event.getSha256())) {
            hwJsonObject.put("sha256", event.getSha256());
        }
        if (event.getResourceSize() != 0) {
            hwJsonObject.put("resourceSize", event.getResourceSize());
        }
        if (StringUtils.isNotEmpty(event.getFileType())) {
            hwJsonObject.put("fileType", event.getFileType());
        }
        // Duration is put without any check, so a zero duration is still sent.
        hwJsonObject.put("duration", event.getDuration());
        return hwJsonObject;
    }
}
