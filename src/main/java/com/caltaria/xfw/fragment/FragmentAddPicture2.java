/*
 * Runs the picker for the floor-plan photos (户型图) and shows them in a sortable grid of at most
 * three items, with a separate add button until the grid has content. Each chosen photo is added
 * to the grid with its local path and then uploaded. A successful upload appends an ImagesList
 * record to designImgsList; a failure removes the photo from the grid. Deleting, dragging and
 * uploading all report the full list to the host through the listener, which must be set before
 * any of them happen.
 */
package com.caltaria.xfw.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.base.BaseFragment;
import com.caltaria.xfw.model.stock.StockHouseSaleInfo;
import com.caltaria.xfw.okhttp.OkHTTPManger1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FragmentAddPicture2 extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Bundle key that newInstance writes the initial list under and onCreate reads it from.
     */
    public static final String BUNDLE_LIST = "bundle_design";

    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;


    @BindView(R.id.tx_tips)
    TextView txTips;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.bt_add_img)
    ImageView btAddImg;
    Unbinder unbinder;

    private SVProgressHUD mSVProgressHUD;
    private final static int PRC_PHOTO_PICKER = 1;
    /**
     * Replaced as a whole by onCreate and updata. Otherwise it grows only when an upload succeeds.
     */
    private ArrayList<StockHouseSaleInfo.ImagesList> designImgsList = new ArrayList<>();//接收户型图数据
    /**
     * Called without a null check on delete, on reorder and on upload success.
     */
    private OnImageListClickListener onImageListClickListener; //接口机制
    /**
     * Static, so all instances of this class share it. updata clears it before refilling it.
     */
    private static ArrayList<String> imgpath = new ArrayList<String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_picture, null);
        // Views must be bound before initView touches the grid. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Sets the grid up for deleting, a plus cell, drag sorting and delegate callbacks to this
     * fragment, with at most 3 items.
     */
    private void initView() {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        txTips.setText("户型图");
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);
        snplMomentAddPhotos.setMaxItemCount(3);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance always stores this key, so the list is the one the caller handed in.
            designImgsList = (ArrayList<StockHouseSaleInfo.ImagesList>) getArguments().getSerializable(BUNDLE_LIST);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }


    @OnClick(R.id.bt_add_img)
    public void onClick() {
        choicePhotoWrapper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions dispatch the grant or denial callbacks and rerun the annotated
        // picker method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Launches the picker when both storage and camera permission are held; otherwise it requests
     * them under code 1. After a grant, EasyPermissions calls this again.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // One photo per launch and no preselection. The result returns under RC_CHOOSE_PHOTO.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the same index from the grid and from designImgsList, then notifies the host.
        snplMomentAddPhotos.removeItem(position);
        designImgsList.remove(position);
        onImageListClickListener.onClick(designImgsList);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Preview covers all grid paths, starting at the tapped position. The result returns under
        // RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * Left empty because the annotated method handles a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the denial toast only for the picker's request code.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(getActivity(), "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Shown right away with its local path. It is removed again if the upload fails.
            snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            // get(0) because the picker allows only one selection.
            uploadFile(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            // Hides the standalone button once the grid, which has its own plus cell, is visible.
            btAddImg.setVisibility(View.GONE);
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads the file with location=shp behind a progress HUD. path is final so that the failure
     * branches can remove that photo again.
     */
    private void uploadFile(final String path) {
        mSVProgressHUD.showWithStatus("图片正在上传...");
        Map<String, String> params = new HashMap<>();
        params.put("location", "shp");
        OkHTTPManger1.getInstance().post3("/api/picture/uploadFile", path, params, new OKhandler() {
            @Override
            public void handleData(int handler_action, Object response) throws JSONException {
                // A missing data, msg or code key makes getString throw JSONException.
                JSONObject object = new JSONObject(response.toString());
                String data = object.getString("data");
                String msg = object.getString("msg");
                String code = object.getString("code");
                // Only the string "10000" counts as success.
                if ("10000".equals(code)) {
                    ToastUtils.showSingleToast(msg);
                    mSVProgressHUD.dismiss();
                    StockHouseSaleInfo.ImagesList images = new StockHouseSaleInfo.ImagesList();
                    images.setUrl(data);
                    // Takes the text between the first and second "shp/" as the name. For example,
                    // "files/shp/p2.png" gives "p2.png".
                    images.setName(data.split("shp/")[1]);
                    images.setType("户型图");
                    // Appended in the order uploads finish successfully.
                    designImgsList.add(images);
                    onImageListClickListener.onClick(designImgsList);
                } else {
                    ToastUtils.showSingleToast(msg);
                    mSVProgressHUD.dismiss();
                    // A rejected upload removes its preview from the grid.
                    removeFailedPhoto(path);
                }
            }

            @Override
            public void handleError(int handler_action, String msg) {
                mSVProgressHUD.dismiss();
                ToastUtils.showSingleToast(msg);
                // A transport error also removes the preview, so the grid shows no photo without a
                // record.
                removeFailedPhoto(path);
            }
        });
    }

    /**
     * lastIndexOf finds the newest copy of the path, since new photos are appended at the end. -1
     * means the photo was already removed, so nothing happens.
     */
    private void removeFailedPhoto(String path) {
        int index = snplMomentAddPhotos.getData().lastIndexOf(path);
        if (index >= 0) {
            snplMomentAddPhotos.removeItem(index);
        }
    }

    /**
     * Puts the list into the arguments, where onCreate finds it again, including after recreation.
     */
    public static FragmentAddPicture2 newInstance(ArrayList<StockHouseSaleInfo.ImagesList> insideImgsList) {
        FragmentAddPicture2 fragment = new FragmentAddPicture2();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_LIST, insideImgsList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps in the new list and appends its URLs to the grid without clearing what is already
     * there. With an empty list, the grid and the button keep their state.
     */
    public void updata(ArrayList<StockHouseSaleInfo.ImagesList> designImgsList) {
        if (imgpath.size() > 0) {
            imgpath.clear();
        }
        this.designImgsList = designImgsList;
        if (this.designImgsList.size() > 0) {
            for (int i = 0; i < this.designImgsList.size(); i++) {
                imgpath.add(this.designImgsList.get(i).getUrl());
            }
            snplMomentAddPhotos.addMoreData(imgpath);
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Skips moves involving positions past the list's end, such as photos still uploading.
        // Example: from 2 to 0 in [A,B,C] gives [C,A,B].
        if (fromPosition < designImgsList.size() && toPosition < designImgsList.size()) {
            designImgsList.add(toPosition, designImgsList.remove(fromPosition));
            // Unlike the delete path elsewhere, a successful reorder here also tells the host the
            // new order.
            onImageListClickListener.onClick(designImgsList);
        }

    }

    /**
     * 设置图片列表变化监听
     */
    public void setOnImageListClickListener(OnImageListClickListener onImageListClickListener) {
        this.onImageListClickListener = onImageListClickListener;
    }

    //接口数据改变监听
    public interface OnImageListClickListener {
        /**
         * Gets the fragment's own list instance, not a copy.
         */
        void onClick(ArrayList<StockHouseSaleInfo.ImagesList> designImgsList);
    }
}
