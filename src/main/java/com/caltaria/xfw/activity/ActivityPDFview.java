/*
 * Renders every page of a local PDF file into a bitmap at the screen's width and stacks the pages
 * as image views in a vertical layout, all at once in onCreate. The file path comes from the
 * "path" extra, which must be present. If the file cannot be opened or read, a toast is shown in
 * place of the pages.
 */
package com.caltaria.xfw.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * A downloaded PDF (extra "path") shown page by page at the screen's width; the title is the
 * extra "pdf_title", else the file's name. "pdf_url" is where the file came from.
 */
public class ActivityPDFview extends AppCompatActivity {

    LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        File file = new File(getIntent().getStringExtra("path"));
        String pdfTitle = getIntent().getStringExtra("pdf_title");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(pdfTitle) ? file.getName() : pdfTitle);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pages = findViewById(R.id.pages);
        // Both resources are closed when the block ends, the renderer before its descriptor.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            // Every page is scaled to the full screen width in pixels.
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so try-with-resources closes
                // each page before the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio using integer arithmetic: a width
                    // of 1080 and a 612×792 page give 1080 × 792 / 612 = 1397. The floor of 1
                    // keeps createBitmap from receiving zero.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    // Rendering leaves unpainted areas transparent, so the bitmap is filled with
                    // white first.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (IOException | SecurityException e) {
            ToastUtils.showSingleToast("文件无法打开");
        }
    }
}
