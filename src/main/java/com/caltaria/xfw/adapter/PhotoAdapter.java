/*
 * Shows one tile per NewHousePhotos group: the group's first image URL as the thumbnail, and a
 * caption of the group name plus the number of URLs. The list comes from the constructor and is
 * read directly at bind time. The context used by Glide is taken from the parent in
 * onCreateViewHolder, which runs before any holder it creates is bound. Clicks report the adapter
 * position to an optional listener.
 */
package com.caltaria.xfw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltaria.xfw.R;
import com.caltaria.xfw.model.NewHousePhotos;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    private OnItemClickListener onItemClickListener;

    private List<String> mDatas;

    List<NewHousePhotos> mDatas_photo;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public PhotoAdapter(List<NewHousePhotos> beans) {
        this.mDatas_photo = beans;
    }

    @Override
    public PhotoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor takes no context; onBindViewHolder relies on it
        // for Glide.
        mContext = parent.getContext();
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_activity_main, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The null check runs at click time, so a listener set after binding still receives clicks
        // on rows already shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_loading);
        options.dontAnimate();
        // Each group needs at least one URL, since the first one is loaded as the tile image;
        // dontAnimate skips Glide's transition.
        Glide.with(mContext).load(mDatas_photo.get(position).getUrl().get(0))
                .apply(options)
                .into(holder.imageView);
        // For a group named A with 5 URLs, the caption reads A 5张.
        holder.tv_page.setText(
                mDatas_photo.get(position).getName() + " " + mDatas_photo.get(position).getUrl().size() + "张");

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas_photo == null ? 0 : mDatas_photo.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tv_page;

        public Holder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_item_main_activity_image);
            tv_page = (TextView) itemView.findViewById(R.id.tv_page);
        }
    }

}
