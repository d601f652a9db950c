/*
 * Pages through a list of image URLs, building each page from view_pager_img and loading its URL
 * into a PhotoView with Glide. The page view itself is the key object, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.caltaria.xfw.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> list){
        this.context = context;
        this.imgList = list;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }
    @Override
    public int getItemPosition(Object object){
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so a changed imgList is shown.
        return POSITION_NONE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = getItemView(R.layout.view_pager_img);
        PhotoView photoView = itemView.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position)).into(photoView);
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int res){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; instantiateItem adds the view to the container afterward.
        return inflater.inflate(res, null, false);
    }
}
