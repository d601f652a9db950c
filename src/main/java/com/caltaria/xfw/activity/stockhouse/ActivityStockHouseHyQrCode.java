/*
 * Displays a URL passed in the intent both as text and as a black-and-white QR bitmap. onCreate
 * checks the extra, writes it into the text view and hands it to createQrCode. createQrCode
 * encodes the text with ZXing's QRCodeWriter into a SIZE by SIZE BitMatrix and copies each module
 * bit into an ARGB pixel array.
 */
package com.caltaria.xfw.activity.stockhouse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The house verification code (房源核验码) of an application as a QR picture that a buyer can scan.
 * The extra "URL" holds the code's address; the verification lists of a person and of an agent
 * start this screen.
 */
public class ActivityStockHouseHyQrCode extends AppCompatActivity {

    /**
     * Side in pixels of both the encoded matrix and the bitmap, so the pixel buffer holds 480 *
     * 480 = 230400 ints.
     */
    private static final int SIZE = 480;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockhouse_hy_qrcode);
        ((TextView) findViewById(R.id.title)).setText("房源核验码");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("URL");
        // Null and empty both end onCreate here and leave the image view empty, though the back
        // listener set above still works.
        if (url == null || "".equals(url)) {
            ToastUtils.showSingleToast("暂无房源核验码");
            return;
        }
        ((TextView) findViewById(R.id.tx_hy_url)).setText(url);
        try {
            ((ImageView) findViewById(R.id.img_hy_qrcode)).setImageBitmap(createQrCode(url));
        } catch (WriterException e) {
            e.printStackTrace();
            ToastUtils.showSingleToast("二维码生成失败");
        }
    }

    private static Bitmap createQrCode(String text) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Quiet border of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The index is row-major, so x=3, y=2 lands at 2*480+3 = 963. A set bit becomes
                // black and a clear one white.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride SIZE make each SIZE-long run of the array one bitmap row.
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }
}
