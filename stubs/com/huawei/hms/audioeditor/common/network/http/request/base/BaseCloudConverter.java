// Stand-in for the audio-editor SDK's cloud message converter base com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.request.base;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;

public abstract class BaseCloudConverter<E extends BaseEvent, R extends BaseCloudResp>
        implements IMessageConverter<E, R, HttpRequest, String> {
    public abstract String getDomain();

    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    public abstract E addParameter(E event);

    public abstract HwJsonObject getDataBody(E event);
}
