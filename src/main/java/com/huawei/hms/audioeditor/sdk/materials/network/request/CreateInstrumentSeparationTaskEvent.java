/*
 * Event for starting an instrument-separation job on a file already known to the server. It passes
 * the instrument divide path to BaseEvent and holds the file id and the instrument name.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class CreateInstrumentSeparationTaskEvent extends BaseEvent {

    public String fileId;

    /**
     * Null until set; the shown code does not check its value against SeparationBean types.
     */
    public String instrument;

    public CreateInstrumentSeparationTaskEvent() {
        super("/v1/audioeditor/gateway/ai/instrument/divide");
    }
    public String getFileId() {
        return fileId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

}
