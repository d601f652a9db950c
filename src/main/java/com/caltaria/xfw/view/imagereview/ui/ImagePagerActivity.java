/*
 * Shows image URLs from the Intent in a ViewPager, one full-screen page per URL, loaded by Glide,
 * with an "n/total" label kept in step with the current page. startImagePage packs the URL list
 * and the start position into extras, and onCreate reads them back. Pages are built and removed on
 * demand by the adapter, and tapping any page finishes the activity.
 */
package com.caltaria.xfw.view.imagereview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;

import java.util.ArrayList;

/**
 * Full-screen pictures that are swiped through, with "n/total" below them; a tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * Extra keys written by startImagePage and read in onCreate, so both sides must use the same
     * names.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    /**
     * Opens the pictures at position; sharedView, when there is one, is where the opening
     * transition starts.
     */
    public static void startImagePage(Activity activity, ArrayList<String> urls, int position, View sharedView) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, urls);
        intent.putExtra(INTENT_POSITION, position);
        if (sharedView == null) {
            activity.startActivity(intent);
        } else {
            // The scale-up grows the new screen out of the full bounds of sharedView, from (0,0)
            // to its width and height.
            activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0,
                    sharedView.getWidth(), sharedView.getHeight()).toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        final TextView indicator = findViewById(R.id.tv_page);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The loading picture stays in place until Glide has fetched the URL for this
                // position.
                Glide.with(ImagePagerActivity.this).load(urls.get(position))
                        .apply(new RequestOptions().placeholder(R.mipmap.img_loading)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: page position 2 of 5 URLs shows "3/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // The label is set here as well, since the listener does not fire when the start page does
        // not change, as for position 0.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
