/*
 * Draws shadows by rendering a rounded rect and its shadow once into a square bitmap just large
 * enough for the two corners, the blur margins and one middle pixel. It then wraps that bitmap in
 * a nine-patch whose only stretchable row and column is the middle pixel. draw scales it to any
 * rect grown by the margin, so the corners and the blur keep their drawn size.
 */
package h4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.view.MultiHolder;
import shadow.ShadowConfig;

/**
 * Draws one shadow config around any rect: a rounded rect with its shadow is rendered once into a
 * small bitmap, and a nine-patch stretches its middle to the rect's size.
 */
public final class CachedDrawer {
    private final ShadowConfig config;
    private final NinePatch ninePatch;
    private final int margin;

    public CachedDrawer(ShadowConfig config) {
        this.config = config;
        // Rounds the blur up to whole pixels, for example 4.5 becomes 5, so the shadow fits inside
        // the bitmap's border.
        margin = (int) Math.ceil(config.shadowRadius);
        int corner = (int) Math.ceil(config.cornerRadius);
        // For example, shadow 5 and corner 8 give 2 × (5 + 8) + 1 = 27 px: two margins, two
        // corners and one stretch pixel.
        int size = 2 * (margin + corner) + 1;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, size - margin, size - margin), config.cornerRadius,
                config.cornerRadius, Path.Direction.CW);
        MultiHolder.drawShadowPath(bitmap, path, config.color, config.shadowRadius, config.shadowColor, true);
        int mid = margin + corner;
        // With the numbers above, mid is 13, so only the pixel from 13 to 14 stretches on each
        // axis. Everything outside it is drawn at its original size.
        ninePatch = MultiHolder.buildNinePatch(bitmap, mid, mid + 1, mid, mid + 1);
    }

    public ShadowConfig getConfig() {
        return config;
    }

    /** Draws the shadow so that its inner rounded rect covers rect. */
    public void draw(Canvas canvas, Rect rect) {
        // Grows the target by the margin on every side, so the inner rounded rect lands exactly on
        // rect and the blur falls outside it.
        ninePatch.draw(canvas, new Rect(rect.left - margin, rect.top - margin, rect.right + margin,
                rect.bottom + margin));
    }
}
