// Stand-in for the audio-editor SDK's message converter interface com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.IMessageConverter (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor;

public interface IMessageConverter<E, R, Q, S> {
    R convert(Object originResp);
}
