/*
 * Fills a detail screen from its intent extras: the title and time as plain text, the contents
 * parsed as HTML into the body, and the picture loaded by Glide.
 */
package com.caltaria.xfw.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;

/**
 * A channel's content, started from the channel list (FragmentChannel) with the extras TITLE,
 * TIME, URL (the channel's picture) and CONTENTS.
 */
public class ActivityContentsDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contents_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.news_title)).setText(getIntent().getStringExtra("TITLE"));
        ((TextView) findViewById(R.id.news_time)).setText(getIntent().getStringExtra("TIME"));
        // A missing CONTENTS extra shows an empty body.
        String contents = getIntent().getStringExtra("CONTENTS");
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(contents == null ? "" : contents));
        // The loading image shows until Glide finishes; fitCenter scales the picture to fit inside
        // the view and keeps its proportions.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_loading);
        options.fitCenter();
        Glide.with(this).load(getIntent().getStringExtra("URL")).apply(options).into((ImageView) findViewById(R.id.news_img));
    }
}
