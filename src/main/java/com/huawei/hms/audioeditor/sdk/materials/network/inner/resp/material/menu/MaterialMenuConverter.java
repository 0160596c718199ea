/*
 * Turns a material-menu event into an HTTP GET against the business URL that GrsUtils resolves,
 * and turns the reply text into a MaterialMenuResp holding a list of MaterialMenu items.
 * MaterialMenuReq creates one of these for each request through getConverter.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.menu;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.grs.GrsUtils;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudConverter;
import com.huawei.hms.audioeditor.common.utils.GsonUtils;
import com.huawei.hms.audioeditor.common.utils.HwJsonObject;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialMenu;

import java.util.List;

public class MaterialMenuConverter extends BaseCloudConverter<MaterialMenuEvent, MaterialMenuResp> {
    private static final String TAG = "DownLoadUrlConverter";

    @Override
    public String getDomain() {
        // Resolved from the library application context on every call, so the host follows
        // whatever GrsUtils returns at request time.
        return GrsUtils.getBusinessUrl(HAEEditorLibraryApplication.getContext());
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public MaterialMenuResp convert(Object originResp) {
        // Parses the reply's string form as a list of MaterialMenu; whatever listFromJson returns
        // is stored as is.
        List<MaterialMenu> menuList = GsonUtils.listFromJson(originResp.toString(), MaterialMenu.class);
        MaterialMenuResp resp = new MaterialMenuResp();
        resp.setMenuList(menuList);
        return resp;
    }

    @Override
    public MaterialMenuEvent addParameter(MaterialMenuEvent event) {
        return null;
    }

    @Override
    public HwJsonObject getDataBody(MaterialMenuEvent event) {
        // No fields are put, so the event's id and targetId never reach the body.
        HwJsonObject hwJsonObject = new HwJsonObject();
        return hwJsonObject;
    }
}
