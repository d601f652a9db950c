/*
 * Shows a list of image paths or URLs in a swipeable ViewPager, one Glide-loaded ImageView per
 * page, with an "n/total" counter. The current index lives in position, which is set from the
 * extra, from page swipes and from deletions, and showPosition renders it. Deleting edits imgList
 * in place and forces the pager to rebuild its pages. Back, system back and deleting the last
 * picture all go through back(), which hands the remaining list to the caller.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltaria.xfw.R;

import java.util.ArrayList;

/**
 * The picked pictures at full size, from the extras "img_list" and "position". A picture can be
 * deleted; leaving returns the pictures that are left under "img_list" with result code 11.
 */
public class PlusImageActivity extends AppCompatActivity {

    public static final String IMG_LIST = "img_list";
    public static final String POSITION = "position";
    public static final int RESULT_CODE_VIEW_IMG = 11;

    /**
     * Edited in place by deletePic. The same list object is returned to the caller in back().
     */
    private ArrayList<String> imgList;
    private ViewPager viewPager;
    private TextView positionText;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        imgList = getIntent().getStringArrayListExtra(IMG_LIST);
        position = getIntent().getIntExtra(POSITION, 0);
        positionText = findViewById(R.id.tv_page);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
                // Without it the pager would keep showing a removed picture after deletePic.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on each call and not cached. destroyItem removes the view, so
                // the pager holds only the pages it currently keeps alive.
                ImageView imageView = new ImageView(PlusImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                showPosition();
            }
        });
        // setCurrentItem may not fire onPageSelected when the index is already current, such as 0.
        // The counter is therefore drawn directly as well.
        viewPager.setCurrentItem(position);
        showPosition();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePic();
            }
        });
    }

    private void showPosition() {
        // The count is one-based: index 2 of 5 pictures reads "3/5".
        positionText.setText((position + 1) + "/" + imgList.size());
    }

    /** Removes the picture shown; with none left the screen closes. */
    private void deletePic() {
        imgList.remove(position);
        if (imgList.isEmpty()) {
            back();
            return;
        }
        // Clamps the index when the last picture was removed. With 3 pictures and index 2 showing,
        // removal leaves 2, so position becomes min(2, 1) = 1 and the text reads "2/2". Otherwise
        // the next picture slides into the same index.
        position = Math.min(position, imgList.size() - 1);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(position);
        showPosition();
    }

    private void back() {
        // Result code 11 is used on every exit path. When the last picture was deleted, the list
        // returned is empty.
        setResult(RESULT_CODE_VIEW_IMG, new Intent().putStringArrayListExtra(IMG_LIST, imgList));
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
