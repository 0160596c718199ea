/*
 * Holds the list of MaterialMenu entries that MaterialMenuConverter parses from the menu reply.
 * The converter sets the list through setMenuList, and getMenuList returns the same reference,
 * which is null if the list was never set.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.menu;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialMenu;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

/**
 * 音频素材的分类事件响应实例
 */
@KeepOriginal
public class MaterialMenuResp extends BaseCloudResp {

    private List<MaterialMenu> menuList;

    @Override
    public String toString() {
        return "MaterialMenuResp{" +
                "menuList=" + menuList +
                '}';
    }

    public List<MaterialMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MaterialMenu> menuList) {
        this.menuList = menuList;
    }
}
