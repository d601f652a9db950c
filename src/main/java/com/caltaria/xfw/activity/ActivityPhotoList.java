package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.adapter.PhotoAdapter;
import com.caltaria.xfw.model.NewHousePhotos;
import com.caltaria.xfw.view.imagereview.ui.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two-column photo grid. A tap opens ImagePagerActivity, and on return the exit callback maps
 * "img" to the tapped cell.
 */
public class ActivityPhotoList extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    private Bundle bundle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PhotoAdapter mainAdapter;
    @BindView(R.id.rl)
    LinearLayout rl;
    List<NewHousePhotos> mDatas_photo;
    int posc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        ButterKnife.bind(this);
         // The extra must be a Serializable List<NewHousePhotos>. The cast is unchecked, and a
         // missing extra gives null.
         mDatas_photo=(List<NewHousePhotos>) getIntent().getSerializableExtra("NewHousePhotos");
        init();

    }

    private void init() {

        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutmanager);
        mainAdapter = new PhotoAdapter(mDatas_photo);
        mainAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // posc stores the tapped position for the exit callback.
                posc=position;
                // getUrl() must return an ArrayList, or this cast throws ClassCastException.
                ImagePagerActivity.startImagePage(
                        ActivityPhotoList.this, (ArrayList<String>) mDatas_photo.get(position).getUrl(),
                        0,recycler.getLayoutManager().findViewByPosition(position));
            }
        });
        recycler.setAdapter(mainAdapter);
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                //Only after returning from the pager
                if (bundle != null){
                    //Replace the shared elements map with the mapping between the name used
                    // to pass the image across shared element transitions
                    //and the view in the recycler view itself
                    sharedElements.clear();
                    // findViewByPosition returns null when that item is not laid out.
                    sharedElements.put("img" , recycler.getLayoutManager().findViewByPosition(posc));
                    bundle = null;
                }
            }
        });



    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        //Store a copy of the bundle returned
        super.onActivityReenter(resultCode, data);
        // getExtras() returns null when the result carries no extras, and the next line would then
        // throw.
        bundle = data.getExtras();

        final int position = bundle.getInt("STATE_POSITION" , 0);
        //Scroll the grid view to the most appropriate position for when the user presses back again
        //If we came back to this activity and didn't scroll the activity,
        // the animation transition wouldn't work again
        recycler.scrollToPosition(position);
        //Postpone the enter transition until the list has been laid out
        ActivityCompat.postponeEnterTransition(this);
        // The listener removes itself first so it runs once. Returning true lets the frame draw.
        recycler.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recycler.getViewTreeObserver().removeOnPreDrawListener(this);
                        recycler.requestLayout();
                        //Kick off the animation
                        ActivityCompat.startPostponedEnterTransition(ActivityPhotoList.this);
                        return true;
                    }
                }
        );
    }

}
