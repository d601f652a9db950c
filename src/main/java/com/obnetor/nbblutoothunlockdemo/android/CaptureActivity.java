package com.obnetor.nbblutoothunlockdemo.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.event.ScanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The QR-code scanner of the home tab. The camera and the decoding are the device's: the scan
 * goes to the device's barcode scanner, and the text it reads is posted as a ScanEvent before
 * the screen closes.
 */
public class CaptureActivity extends AppCompatActivity {

    static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            Intent scan = new Intent("com.google.zxing.client.android.SCAN");
            scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
            try {
                startActivityForResult(scan, REQUEST_SCAN);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的扫码程序", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
                EventBus.getDefault().post(new ScanEvent(data.getStringExtra("SCAN_RESULT")));
            }
            finish();
        }
    }
}
