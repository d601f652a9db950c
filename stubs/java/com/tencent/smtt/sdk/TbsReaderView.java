// Plain stand-in for the Tencent X5 TbsReaderView: the real reader downloads its engine onto the
// device at run time, so this view only shows the file it is given. Holds only what this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final Set<String> TYPES = new HashSet<>(Arrays.asList(
            "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"));
    private static final int MAX_TEXT_BYTES = 512 * 1024;

    private final ReaderCallback callback;
    private ParcelFileDescriptor pdfDescriptor;
    private PdfRenderer pdfRenderer;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** True when the extension (without the dot) is a document type this view can open. */
    public boolean preOpen(String fileExt, boolean unused) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase(Locale.ROOT));
    }

    /** Shows the file named by "filePath": its name and size, its text for txt, the first page for pdf. */
    public void openFile(Bundle bundle) {
        onStop();
        removeAllViews();
        String path = bundle == null ? null : bundle.getString("filePath");
        File file = path == null ? null : new File(path);

        ScrollView scroll = new ScrollView(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView header = new TextView(getContext());
        header.setTextColor(Color.DKGRAY);
        column.addView(header);
        if (file == null || !file.isFile()) {
            header.setText("文件不存在: " + path);
            return;
        }
        String name = file.getName();
        String info = name + "\n" + Formatter.formatFileSize(getContext(), file.length());
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if ("txt".equals(ext)) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.BLACK);
            text.setTextIsSelectable(true);
            try {
                text.setText(readText(file));
            } catch (IOException e) {
                text.setText(e.toString());
            }
            column.addView(text);
        } else if ("pdf".equals(ext)) {
            try {
                pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(pdfDescriptor);
                info += "\n" + pdfRenderer.getPageCount() + " 页";
                PdfRenderer.Page page = pdfRenderer.openPage(0);
                int width = Math.max(page.getWidth() * 2, 1);
                int height = Math.max(page.getHeight() * 2, 1);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                column.addView(image, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } catch (Throwable e) {
                // A damaged file, or no PdfRenderer on this platform: name and size only.
                Log.w("TbsReaderView", "cannot render " + file, e);
                onStop();
            }
        }
        header.setText(info);
    }

    /** Releases what openFile holds. */
    public void onStop() {
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (pdfDescriptor != null) {
                pdfDescriptor.close();
            }
        } catch (Throwable e) {
            Log.w("TbsReaderView", "close", e);
        }
        pdfRenderer = null;
        pdfDescriptor = null;
    }

    /** The start of the file as text: UTF-8 when it decodes cleanly, else GBK. */
    private static String readText(File file) throws IOException {
        byte[] buf = new byte[(int) Math.min(file.length(), MAX_TEXT_BYTES)];
        InputStream in = new FileInputStream(file);
        int len = 0;
        try {
            int n;
            while (len < buf.length && (n = in.read(buf, len, buf.length - len)) > 0) {
                len += n;
            }
        } finally {
            in.close();
        }
        try {
            return Charset.forName("UTF-8").newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(buf, 0, len)).toString();
        } catch (CharacterCodingException e) {
            return new String(buf, 0, len, Charset.forName("GBK"));
        }
    }
}
