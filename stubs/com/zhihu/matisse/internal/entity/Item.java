// Stand-in for Matisse's media Item (com.zhihu.matisse, not served): the item's content Uri, d.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public Uri d;

    public Item(Uri uri) {
        this.d = uri;
    }
}
