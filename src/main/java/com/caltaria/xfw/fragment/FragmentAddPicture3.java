/*
 * Lets the user build a list of up to three environment photos: each photo is picked or taken,
 * uploaded to the server, then added to a grid and to a matching list of image records. The add
 * button and the grid's plus item both go through a permission check, then the picker, then
 * onActivityResult, then uploadFile. Deleting, dragging and previewing update the grid and
 * outsideImgsList at the same positions. The caller must call setOnImageListClickListener before
 * any delete, preview result or successful upload, because the listener is used without a null
 * check. updata needs the view to exist, since it writes into the grid.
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

/**
 * 环境图
 */
public class FragmentAddPicture3 extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Shown while the grid is empty; hidden as soon as a photo is picked, a preview returns, or
     * updata receives a non-empty list.
     */
    @BindView(R.id.bt_add_img)
    ImageView btAddImg;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The grid holds paths or URLs to display, while outsideImgsList holds the uploaded records;
     * item i of one belongs with item i of the other.
     */
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;//得到相册布局
    @BindView(R.id.tx_tips)
    TextView txTips;
    /**
     * Blocks the screen with a progress message from the start of an upload until its callback
     * runs.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String BUNDLE_LIST = "bundle_outside";
    /**
     * Receives the whole outsideImgsList after each delete, preview result and successful upload,
     * but not after a drag.
     */
    private OnImageListClickListener onImageListClickListener;

    /**
     * Replaced by the argument list in onCreate and by the list passed to updata, so those lists
     * are changed in place by later deletes and uploads.
     */
    private ArrayList<StockHouseSaleInfo.ImagesList> outsideImgsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_picture, null);
        // Must run before initView, which dereferences the bound grid and tip views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        txTips.setText("环境图");
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        snplMomentAddPhotos.setSortable(true);
        snplMomentAddPhotos.setDelegate(this);
        // The grid stops offering its plus item once it holds three photos.
        snplMomentAddPhotos.setMaxItemCount(3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before onCreateView, so the grid is not yet filled from this list; only updata
            // puts URLs into the grid.
            outsideImgsList = (ArrayList<StockHouseSaleInfo.ImagesList>) getArguments().getSerializable(BUNDLE_LIST);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bt_add_img)
    public void onClick() {
        // The same pick flow as the grid's plus item.
        choicePhotoWrapper();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns choicePhotoWrapper through its @AfterPermissionGranted
        // code once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 拍照或者选择照片
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 申请权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage and camera must already be granted; otherwise the request below is shown,
        // and a later grant brings control back into this method.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Photos taken with the camera are saved in this folder under the external storage
            // root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                    .cameraFileDir(takePhotoDir) // 设置相机拍照后照片保存路径
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            // The chosen path comes back in onActivityResult under RC_CHOOSE_PHOTO.
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            //第二个参数是被拒绝后再次申请该权限的解释
            //第三个参数是请求码
            //第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the plus cell opens the picker for one more photo.
        choicePhotoWrapper();


    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same index is removed from the grid and from the record list, so both stay aligned;
        // the listener then gets the shortened list.
        snplMomentAddPhotos.removeItem(position);
        outsideImgsList.remove(position);
        onImageListClickListener.onClick(outsideImgsList);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // The preview allows at most one selected photo.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        // The paths still selected come back in onActivityResult under RC_PHOTO_PREVIEW.
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // The grid has already reordered its own items, so only the record list has to move. The
        // check skips the move when either index is past the record list's end.
        if (fromPosition < outsideImgsList.size() && toPosition < outsideImgsList.size()) {
            // Remove-then-insert moves one item. For example, [a, b, c] moving 0 to 2 removes a to
            // get [b, c], then inserts at 2 to give [b, c, a].
            outsideImgsList.add(toPosition, outsideImgsList.remove(fromPosition));
        }
    }

    /**
     * Left empty because a grant reruns choicePhotoWrapper through the annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo request is answered with a message.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(getActivity(), "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * This code marks the picker's activity result and is also the permission request code that
     * ties the grant back to choicePhotoWrapper.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Static, so one list is shared by every instance of this fragment; updata clears it and
     * refills it with URLs each time.
     */
    private static ArrayList<String> imgpath = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // The picker allows one photo, so get(0) below is that photo. It joins the grid and
            // outsideImgsList together, only when the upload succeeds.
            uploadFile(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
            // The grid is shown right away, before the upload has finished.
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }
        //预览
        else if (resultCode == Activity.RESULT_OK && requestCode == RC_PHOTO_PREVIEW) {
            ArrayList<String> selected = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            ArrayList<String> shown = snplMomentAddPhotos.getData();
            // The loop walks from the last index down, so removing entry i does not shift the
            // entries not yet checked. For example, shown [a, b, c] with selected [a, c]: i=2
            // keeps c, i=1 drops b's record, i=0 keeps a.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (!selected.contains(shown.get(i))) {
                    outsideImgsList.remove(i);
                }
            }
            // The grid is then replaced with the surviving paths, which line up with the pruned
            // record list.
            snplMomentAddPhotos.setData(selected);
            onImageListClickListener.onClick(outsideImgsList);
            snplMomentAddPhotos.setVisibility(View.VISIBLE);
            btAddImg.setVisibility(View.GONE);
        }

    }

    /**
     * 图片上传
     */
    private void uploadFile(String path) {
        mSVProgressHUD.showWithStatus("图片正在上传...");
        Map<String, String> map = new HashMap<>();
        // This form field goes with the upload; the returned URL contains "shp/", which the name
        // is cut from below.
        map.put("location", "shp");
        // Uploads the file at path to this endpoint; the response comes back through handleData or
        // handleError.
        OkHTTPManger1.getInstance().post3("/api/picture/uploadFile", path, map, new OKhandler() {
            @Override
            public void handleData(int flag, Object o) throws JSONException {
                // The response must be JSON with data, msg and code string fields; getString
                // throws JSONException if one is missing.
                JSONObject object = new JSONObject(o.toString());
                String dataurl = object.getString("data");
                String msg = object.getString("msg");

                // Only code "10000" counts as success. Any other code shows the server message and
                // leaves the grid and the list unchanged.
                if ("10000".equals(object.getString("code"))) {
                    ToastUtils.showSingleToast(msg);
                    mSVProgressHUD.dismiss();
                    // The grid shows the local file path, while the record stores the server URL
                    // returned in data.
                    snplMomentAddPhotos.addLastItem(path);
                    StockHouseSaleInfo.ImagesList imagesList = new StockHouseSaleInfo.ImagesList();
                    imagesList.setUrl(dataurl);
                    // The name is the text after the first "shp/". For example, "x/shp/a.jpg"
                    // splits into ["x/", "a.jpg"], giving "a.jpg". A URL without "shp/" splits
                    // into one element, and index 1 then throws.
                    imagesList.setName(dataurl.split("shp/")[1]);
                    imagesList.setType("环境图");
                    outsideImgsList.add(imagesList);
                    onImageListClickListener.onClick(outsideImgsList);
                } else {
                    ToastUtils.showSingleToast(msg);
                    mSVProgressHUD.dismiss();
                }
            }

            @Override
            public void handleError(int error, String msg) {
                // On a transport error only the progress view is dismissed; no message is shown
                // and nothing is added.
                mSVProgressHUD.dismiss();
            }
        });
    }

    /**
     * 传递进来的数据
     */
    public static FragmentAddPicture3 newInstance(ArrayList<StockHouseSaleInfo.ImagesList> list) {
        // The list goes into the arguments under BUNDLE_LIST, so onCreate can read it back.
        FragmentAddPicture3 addPicture = new FragmentAddPicture3();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_LIST, list);
        addPicture.setArguments(args);
        return addPicture;
    }

    /**
     * Adopts the caller's list as outsideImgsList and appends its URLs to the grid. An empty list
     * is still adopted, but the grid and button are then left as they are.
     */
    public void updata(ArrayList<StockHouseSaleInfo.ImagesList> list) {
        if (imgpath.size() > 0) {
            imgpath.clear();
        }
        this.outsideImgsList = list;
        if (outsideImgsList.size() > 0) {
            for (int i = 0; i < outsideImgsList.size(); i++) {
                imgpath.add(outsideImgsList.get(i).getUrl());
            }
        } else {
            return;
        }
        // addMoreData appends after any items the grid already shows rather than replacing them.
        snplMomentAddPhotos.addMoreData(imgpath);
        snplMomentAddPhotos.setVisibility(View.VISIBLE);
        btAddImg.setVisibility(View.GONE);

    }

    /**
     * Callback that receives the current record list after it changes.
     */
    public interface OnImageListClickListener {
        void onClick(ArrayList<StockHouseSaleInfo.ImagesList> imagesLists);
    }


    public void setOnImageListClickListener(OnImageListClickListener onImageListClickListener) {
        this.onImageListClickListener = onImageListClickListener;
    }
}
