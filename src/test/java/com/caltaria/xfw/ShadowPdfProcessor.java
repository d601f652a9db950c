/*
 * Replaces PdfProcessor on API 35 and up so that PdfRenderer runs under Robolectric, keeping one
 * PDFBox document that every method reads. create loads the file and must come first. The size
 * queries read each page's media box. renderPage draws a page into the caller's bitmap, and
 * ensurePdfDestroyed closes the document.
 */
package com.caltaria.xfw;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's PDF engine (pdfium) behind PdfRenderer, which Robolectric does not
 * have: the document is read and its pages drawn with PDFBox. Registered in robolectric.properties.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
public class ShadowPdfProcessor {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // RandomAccessReadBuffer reads the whole descriptor stream into memory before PDFBox
        // parses it.
        document = Loader.loadPDF(new RandomAccessReadBuffer(new FileInputStream(input.getFileDescriptor())));
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // Points are truncated to whole numbers, so a 595.3 by 841.9 box reports 595 by 841.
        return (int) document.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) document.getPage(index).getMediaBox().getHeight();
    }

    @Implementation
    protected void retainPage(int index) {}

    @Implementation
    protected void releasePage(int index) {}

    /** The page scaled to the bitmap's width (no clip or matrix: the app passes none). */
    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean destroy)
            throws IOException {
        PDRectangle box = document.getPage(index).getMediaBox();
        // PDFBox renders at 72 dpi times the scale, so a 595-point page into a 1190-pixel bitmap
        // gives scale 2.0 and a 1190-pixel image.
        BufferedImage image = new PDFRenderer(document).renderImage(index, bitmap.getWidth() / box.getWidth(), ImageType.RGB);
        // A taller page can exceed the bitmap, so only the overlapping top-left region is copied.
        int width = Math.min(image.getWidth(), bitmap.getWidth());
        int height = Math.min(image.getHeight(), bitmap.getHeight());
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // The null check makes a repeated call do nothing.
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
