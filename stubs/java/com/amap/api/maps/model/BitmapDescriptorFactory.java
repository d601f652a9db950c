// Stand-in for the AMap SDK (maps, location, search): plain Java, no native map, location service or search server; only what this app calls.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/** Makes marker icons from a bitmap, a drawn view or an image resource. */
public final class BitmapDescriptorFactory {
    private static Context appContext;

    private BitmapDescriptorFactory() {
    }

    /** Called by MapView so that fromResource can reach the app's resources. */
    public static void init(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }

    /** Returns null for a null bitmap. The bitmap is copied, so a view's drawing cache may be reused. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        return new BitmapDescriptor(copy != null ? copy : bitmap);
    }

    /** Measures the view at its natural size, lays it out and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    /** Decodes an image resource; null when it cannot be decoded or no MapView has been made yet. */
    public static BitmapDescriptor fromResource(int resourceId) {
        if (appContext == null) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), resourceId);
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
