/*
 * Produces test output from an activity's window. writePng draws the decor view into an ARGB
 * bitmap of the view's current size and saves it as a PNG, creating missing folders. visibleTexts
 * walks the same tree depth-first, collecting trimmed texts. The view must already be laid out,
 * since a zero width or height makes createBitmap throw.
 */
package com.caltaria.xfw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Draws an activity's decor view into a PNG (needs @GraphicsMode(NATIVE)) and lists the texts it shows. */
public final class Screenshots {
    private Screenshots() {}

    public static File writePng(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = out.getAbsoluteFile().getParentFile();
        // mkdirs returns false when the folder already exists, so only a missing folder that
        // cannot be made is an error.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** The non-empty texts of the visible TextViews under view, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }
}
