/*
 * Forwards observed changes to one of three static update methods on AudioEditMenuFragment, chosen
 * by the type given at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.menu;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MenuObserver implements Observer {
    public final int type;
    public final AudioEditMenuFragment fragment;

    public MenuObserver(AudioEditMenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Type 0 expects a MenuCategory, type 1 a List and any other type a String; a value of the
        // wrong kind throws ClassCastException.
        switch (this.type) {
            case 0:
                AudioEditMenuFragment.updateMenuCategory(this.fragment, (MenuItemManager.MenuCategory) o);
                break;
            case 1:
                AudioEditMenuFragment.updateMenuList(this.fragment, (List) o);
                break;
            default:
                AudioEditMenuFragment.updateTitle(this.fragment, (String) o);
                break;
        }
    }
}
