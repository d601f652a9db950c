/*
 * Provides the form for filing a new complaint or report against a company or person, for editing
 * one, and for read-only viewing of one. The mode comes from the "fromWhat" intent extra:
 * "fromEdit" prefills editable fields from the passed item, "fromDetail" prefills and locks them,
 * and any other value leaves a blank form. Picker dialogs and the company list screen fill the
 * fields and copy each value into complaintsReportParamApiModel. Chosen images are uploaded one at
 * a time and their returned URLs collected in imgURLList. submit builds JSON from the model, the
 * person list and those URLs. Upload and submit callbacks report back through numbered handler
 * messages.
 */
package com.caltaria.xfw.activity.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PicUtil;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityCompanyList;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.report.ComplaintsListItem;
import com.caltaria.xfw.model.sign.ComplaintsReportParamApiModel;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.AddCyryNameDialog;
import com.caltaria.xfw.view.MyGridView;
import com.caltaria.xfw.view.MyListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields annotated with BindView stay null until ButterKnife.bind runs in onCreate, so no view may
 * be touched before that call.
 */
public class ActivityHouseReport extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_report_type)
    TextView txReportType;
    @BindView(R.id.tx_report_name)
    TextView txReportName;
    @BindView(R.id.et_report_content)
    EditText etReportContent;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;


    /**
     * Built with mPicList itself, so the grid and this activity share one list and an add shows
     * once notifyDataSetChanged runs.
     */
    private GridViewAdapter mGridViewAddImgAdapter;//展示上传的图片

    /**
     * Holds compressed local paths of newly picked images and, in edit or detail mode, the server
     * URLs of existing attachments; the grid renders these entries in order.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.bt_submit)
    FrameLayout btSubmit;
    @BindView(R.id.view_tscljg)
    LinearLayout viewTscljg;
    @BindView(R.id.view_htyj)
    LinearLayout viewHtyj;
    @BindView(R.id.tx_tscljg)
    TextView txTscljg;
    @BindView(R.id.tx_htyj)
    TextView txHtyj;
    @BindView(R.id.tx_report_object)
    TextView txReportObject;
    @BindView(R.id.view_report_relname)
    FrameLayout viewReportRelname;
    @BindView(R.id.bt_plus)
    ImageView btPlus;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tx_up_tips1)
    TextView txUpTips1;

    /**
     * Rebuilt around personlist whenever a name is added or an item is loaded, so it always wraps
     * the same list that submit reads.
     */
    private MyAdapter adapter;
    /**
     * Receives an entry only after a successful upload in this session, and submit sends only this
     * list as "smj", so attachments prefilled into mPicList are not part of it.
     */
    List<ImgSMJ> imgURLList = new ArrayList<ImgSMJ>();
    Handler handler = null;
    /**
     * Read once in onCreate, with "" when nothing is stored, and passed with the submit request.
     */
    private String token = "";
    private ProgressDialog progressDlg;
    private OptionsPickerView pvCustomOptions1;
    private OptionsPickerView pvCustomOptions2;
    private List<String> options1Items = new ArrayList<String>();
    private List<String> options2Items = new ArrayList<String>();
    /**
     * submit reads every field from this model and never from the views, so each picker, watcher
     * and result handler must copy its value here.
     */
    private ComplaintsReportParamApiModel complaintsReportParamApiModel = new ComplaintsReportParamApiModel();
    /**
     * Replaced in onCreate by the intent extra, which is null when none was passed; it is
     * dereferenced only in the edit and detail paths.
     */
    ComplaintsListItem.DataBean.ItemListBean  itemListBean=new ComplaintsListItem.DataBean.ItemListBean();
    List<String> personlist=new ArrayList<>();
    /**
     * Replaced by the intent extra in onCreate, so it is null for a new report; the grid click
     * handler treats null like "fromEdit".
     */
    private String fromWhat="";
    private int isImg;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        token = SPUtils.get(ActivityHouseReport.this, "token", "").toString();
        title.setText("公众举报或投诉");
        fromWhat=getIntent().getStringExtra("fromWhat");
        itemListBean=(ComplaintsListItem.DataBean.ItemListBean)getIntent().getSerializableExtra("itemListBeanList");


        // The grid adapter must exist before edtiView calls upGridData on it, and both pickers
        // must be built before any tap can show them.
        initProgress();

        initGridView();


        initView();


        initCustomOptionPicker1();
        initCustomOptionPicker2();


        // Both modes share edtiView, which branches on the mode again; any other value keeps the
        // blank, editable form.
        if ("fromEdit".equals(fromWhat)){
            edtiView(itemListBean,fromWhat);
        }else if ("fromDetail".equals(fromWhat)){
            edtiView(itemListBean,fromWhat);
        }

        // handler
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // The server code "10000" marks success; only then is the screen closed,
                        // otherwise the server's message is shown and the form stays open.
                        if("10000".equals(msg.getData().getString("code"))){
                            Toast.makeText(ActivityHouseReport.this, "提交成功！", Toast.LENGTH_LONG).show();
                            finish();
                        }else{
                            Toast.makeText(ActivityHouseReport.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 1:
                        Toast.makeText(ActivityHouseReport.this, msg.getData().getString("msg"), Toast.LENGTH_SHORT).show();
                        // The adapter keeps a single status for the whole grid, so setting it to 1
                        // shows the success mark on every image cell.
                        mGridViewAddImgAdapter.upStatus(ActivityHouseReport.this,msg.getData().getInt("isloading"));
                        mGridViewAddImgAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        Toast.makeText(ActivityHouseReport.this, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(ActivityHouseReport.this, "网络连接超时！", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };


    }

    /**
     * In edit mode it fills the views and also copies every value into the request model,
     * including ywsqbs, which is set nowhere else; detail mode fills the views and then disables
     * them.
     */
    private void edtiView(ComplaintsListItem.DataBean.ItemListBean itemListBean,String fromWhat) {
        if ("fromEdit".equals(fromWhat)){
            viewTscljg.setVisibility(View.GONE);
            txReportObject.setText(itemListBean.getTsdxlb());
            txReportType.setText(itemListBean.getQylb());
            txReportName.setText(itemListBean.getQymc());
            etReportContent.setText(itemListBean.getTsnr());
            // Shows the stored text length against the 500-character limit, e.g. 120 characters
            // gives "120/500"; getTsnr must not return null here.
            tvMaxCount.setText(String.format("%d/500", itemListBean.getTsnr().length()));
            if(itemListBean.getCyrys()!=null){
                personlist=itemListBean.getCyrys();
                adapter=new MyAdapter(ActivityHouseReport.this,personlist);
                listview.setAdapter(adapter);
            }
            if(itemListBean.getSmj()!=null){
                for (int i = 0; i < itemListBean.getSmj().size(); i++) {
                    mPicList.add(itemListBean.getSmj().get(i).getSmjsj());
                }
                // Status 3 hides every status icon, and view type 0 keeps the trailing add cell so
                // more images can be picked.
                mGridViewAddImgAdapter.upGridData(this,mPicList,3,0);
            }

            complaintsReportParamApiModel.setTsdxlb(itemListBean.getTsdxlb());
            complaintsReportParamApiModel.setQylb(itemListBean.getQylb());
            complaintsReportParamApiModel.setQymc(itemListBean.getQymc());
            complaintsReportParamApiModel.setTsnr(itemListBean.getTsnr());
            complaintsReportParamApiModel.setYwsqbs(itemListBean.getYwsqbs());
        }else{
            // Only the literal text "null" keeps the section in its layout state; any other value,
            // empty string included, makes it visible with that text.
            if (!"null".equals(itemListBean.getTscljg())){
                viewTscljg.setVisibility(View.VISIBLE);
                txTscljg.setText(itemListBean.getTscljg());
            }
            if (!"null".equals(itemListBean.getHtyj())){
                viewHtyj.setVisibility(View.VISIBLE);
                txHtyj.setText(itemListBean.getHtyj());
            }
            txReportObject.setText(itemListBean.getTsdxlb());
            txReportType.setText(itemListBean.getQylb());
            txReportName.setText(itemListBean.getQymc());
            etReportContent.setText(itemListBean.getTsnr());
            tvMaxCount.setText(String.format("%d/500", itemListBean.getTsnr().length()));
            // Non-clickable views no longer pass taps to onViewClicked, and a null key listener
            // stops the EditText from taking typed input.
            txReportObject.setClickable(false);
            txReportType.setClickable(false);
            txReportName.setClickable(false);
            etReportContent.setKeyListener(null);
            btSubmit.setVisibility(View.GONE);
            if(itemListBean.getCyrys()!=null){
                personlist=itemListBean.getCyrys();
                adapter=new MyAdapter(ActivityHouseReport.this,personlist);
                listview.setAdapter(adapter);
            }
            if(itemListBean.getSmj()!=null){
                for (int i = 0; i < itemListBean.getSmj().size(); i++) {
                    mPicList.add(itemListBean.getSmj().get(i).getSmjsj());
                }
                // View type 1 drops the add cell, so the grid shows only the existing images.
                mGridViewAddImgAdapter.upGridData(this,mPicList,3,1);
            }
        }

    }


    /**
     * 选项1
     */
    private void initCustomOptionPicker1() {//条件选择器初始化，自定义布局
        // The first selected index picks from options1Items; choosing "个人" shows the name row
        // viewReportRelname and any other choice hides it.
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW",options1+"");
                String tx = options1Items.get(options1);
                txReportObject.setText(tx);

                complaintsReportParamApiModel.setTsdxlb(tx);

                if("个人".equals(tx)){
                    viewReportRelname.setVisibility(View.VISIBLE);
                }else{
                    viewReportRelname.setVisibility(View.GONE);
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button calls returnData, which fires
                        // onOptionsSelect with the current wheel position, and then closes the
                        // dialog.
                        final TextView tvFinish=(TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        // The items are added after build and then handed over by setPicker; this runs once per
        // onCreate, so no entries repeat.
        options1Items.add("企业");
        options1Items.add("个人");
        pvCustomOptions1.setPicker(options1Items);

    }



    /**
     * 选项2
     */
    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW",options1+"");
                // Same flow as the first picker, but over the three company types in
                // options2Items; the choice goes to qylb.
                String tx = options2Items.get(options1);
                txReportType.setText(tx);
                complaintsReportParamApiModel.setQylb(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish=(TextView) v.findViewById(R.id.tv_finish);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.returnData();
                                pvCustomOptions2.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();
        options2Items.add("开发企业");
        options2Items.add("经纪机构");
        options2Items.add("租赁企业");
        pvCustomOptions2.setPicker(options2Items);



    }


    private void initView() {
       // beforeTextChanged keeps the text as it was before the edit in input, and both the limit
       // check and the counter read that length; only when it is 499 or less is the new text
       // stored in the model.
       etReportContent.addTextChangedListener(new TextWatcher() {
           CharSequence input;
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               input=s;
           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               if (input.length() > 499) {
                   ToastUtils.showSingleToast("您最多能输入500个字");
               } else {
                   complaintsReportParamApiModel.setTsnr(s.toString());
                   tvMaxCount.setText(String.format("%d/500", input.length()));
               }
           }

           @Override
           public void afterTextChanged(Editable s) {
           }
       });
    }

    /**
     * Any earlier dialog is dismissed first, and both branches build the same spinner dialog. Of
     * the two setCancelable calls, the later false applies, so the back key cannot close it and
     * every path that shows it must dismiss it.
     */
    private void initProgress() {

        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityHouseReport.this);
        } else {

            progressDlg = new ProgressDialog(ActivityHouseReport.this);

            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);
    }


    /**
     * In new or edit mode a tap on the last child opens the image picker, and any other tap opens
     * the viewer at that position; in detail mode every tap opens the viewer.
     */
    private void initGridView() {
        // 展示图片的功能
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if ("fromEdit".equals(fromWhat)||fromWhat==null){
                    if (position == adapterView.getChildCount() - 1) {
                        // 点击图标最后一项（处理添加图片按钮事件）
                        PicUtil.selectPic(ActivityHouseReport.this, 5 - mPicList.size());
                    } else {
                        PicUtil.viewPluImg(ActivityHouseReport.this, position, mPicList);
                    }
                }else if ("fromDetail".equals(fromWhat)){
                    PicUtil.viewPluImg(ActivityHouseReport.this, position, mPicList);
                }

            }
        });
    }




    /**
     * Handles every bound control; the object and type fields open their pickers, and the name
     * field opens the company list for a result.
     */
    @OnClick({R.id.back, R.id.bt_submit, R.id.tx_report_object,R.id.tx_report_name,R.id.tx_report_type,R.id.bt_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_plus:

                // Each name the dialog returns is appended to personlist, and a fresh adapter is
                // set so the list view shows it.
                new AddCyryNameDialog(ActivityHouseReport.this, new AddCyryNameDialog.OnADDTextListening() {
                    @Override
                    public void getInFoText(String etString) {
                        personlist.add(etString);
                        adapter = new MyAdapter(ActivityHouseReport.this, personlist);
                        listview.setAdapter(adapter);
                    }
                }).show();

                break;
            case R.id.bt_submit:
                submit();
                break;
            case R.id.tx_report_object:
                pvCustomOptions1.show();
                break;
            case R.id.tx_report_name:
                // onActivityResult matches this by result code 10001, not by request code, so the
                // company list must finish with that code and a "QYMC" extra.
                startActivityForResult(new Intent(this,ActivityCompanyList.class),10001);
                break;
            case R.id.tx_report_type:
                pvCustomOptions2.show();
                break;

        }
    }



    /**
     * Shows the progress dialog, builds the request from the model, personlist and imgURLList, and
     * posts it; each callback dismisses the dialog before it posts to the handler.
     */
    private void submit() {
        progressDlg.show();

        try {

            // JSONObject.put with a null value drops the key, so model fields never set are absent
            // from the request, while empty arrays are still sent.
            JSONArray cyryArray = new JSONArray();
            JSONArray smjArray = new JSONArray();
            if(personlist.size()>0){
                for (int i = 0; i <personlist.size() ; i++) {
                    cyryArray.put(personlist.get(i));
                }
            }
            // Each uploaded image becomes an object with its display name "smjmc" and URL "smjsj".
            if(imgURLList.size()>0){
                for (int i = 0; i < imgURLList.size(); i++) {
                    JSONObject smjObject = new JSONObject();
                    smjObject.put("smjmc", imgURLList.get(i).getSmjmc());
                    smjObject.put("smjsj", imgURLList.get(i).getSmjsj());
                    smjArray.put(smjObject);
                }

            }


            JSONObject paramJson = new JSONObject();
            paramJson.put("ywsqbs",complaintsReportParamApiModel.getYwsqbs());
            paramJson.put("tsdxlb", complaintsReportParamApiModel.getTsdxlb());
            paramJson.put("qylb", complaintsReportParamApiModel.getQylb());
            paramJson.put("qymc", complaintsReportParamApiModel.getQymc());
            paramJson.put("tsnr", complaintsReportParamApiModel.getTsnr());
            paramJson.put("cyry", cyryArray);
            paramJson.put("smj", smjArray);

            OkHTTPManger.getInstance().postAsynRequireJson2("api/complaintsReport/apply", paramJson,token, new MyDataCallBack() {
                @Override
                public void requestSuccess(Object result) {
                    Log.e("XFW", result.toString());
                    try {
                        JSONObject jo = new JSONObject(result.toString());
                        String code = jo.optString("code");
                        String msg = jo.optString("msg");

                        // Success posts what 0 with the code, which the handler checks again
                        // before closing the screen; other codes post what 2 with the server
                        // message.
                        if ("10000".equals(code)) {
                            Message msg1 = new Message();
                            Bundle bd = new Bundle();
                            progressDlg.dismiss();
                            msg1.what = 0;
                            bd.putString("msg", msg);
                            bd.putString("code", code);
                            msg1.setData(bd);
                            handler.sendMessage(msg1);
                        } else {
                            Message msg2 = new Message();
                            Bundle bd = new Bundle();
                            progressDlg.dismiss();
                            msg2.what = 2;
                            bd.putString("msg", msg);
                            msg2.setData(bd);
                            handler.sendMessage(msg2);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        progressDlg.dismiss();
                    }

                }

                @Override
                public void requestFailure(Request request, IOException e) {
                    Message msgImg = new Message();
                    progressDlg.dismiss();

                    msgImg.what = 3;
                    handler.sendMessage(msgImg);
                }

                @Override
                public void onBefore(Request request) {

                }

                @Override
                public void onAfter() {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }




    /**
     * Picked images arrive under the picture selector's request code; a company choice is
     * recognized by result code 10001 and fills both the view and the model.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);
        }
        if(resultCode==10001){
            txReportName.setText(data.getStringExtra("QYMC"));
            complaintsReportParamApiModel.setQymc(data.getStringExtra("QYMC"));
        }
    }

    /**
     * 刷新图片
     */
    private void refreshAdapter(List<LocalMedia> picList) {

        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();//压缩后路径
                mPicList.add(path);
                uploadFile(path);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }

        }


    }

    /**
     * Posts the file with location "rentalfiling"; on code "10000" the returned URL is stored with
     * a name made from "补充材料" plus the URL's text after "rentalfiling/", e.g. a URL ending in
     * rentalfiling/a.jpg gives "补充材料a.jpg".
     */
    private void uploadFile(String picPath){
        progressDlg.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("location", "rentalfiling");

        OkHTTPManger.getInstance().post3("api/picture/uploadFile", picPath, params, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW",""+result.toString());

                try {
                    JSONObject jo = new JSONObject(result.toString());
                    // getString throws JSONException when a key is missing, and the catch below
                    // then only dismisses the dialog.
                    String picUrl = jo.getString("data");
                    String msg = jo.getString("msg");
                    String code = jo.getString("code");

                    if ("10000".equals(code)) {
                        ImgSMJ imgSMJ = new ImgSMJ();
                        imgSMJ.setSmjsj(picUrl);
                        // split yields a single element when the URL lacks "rentalfiling/", and
                        // index 1 then throws ArrayIndexOutOfBoundsException, which the
                        // JSONException catch does not handle.
                        imgSMJ.setSmjmc("补充材料"+picUrl.split("rentalfiling/")[1]);
                        imgURLList.add(imgSMJ);
                        Message msgImg = new Message();
                        Bundle bd = new Bundle();
                        progressDlg.dismiss();
                        msgImg.what = 1;
                        bd.putString("msg", msg);
                        bd.putInt("isloading",1);
                        msgImg.setData(bd);
                        handler.sendMessage(msgImg);
                    } else {
                        Message msgImg = new Message();
                        Bundle bd = new Bundle();
                        progressDlg.dismiss();
                        msgImg.what = 2;
                        bd.putString("msg", msg);
                        msgImg.setData(bd);
                        handler.sendMessage(msgImg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    progressDlg.dismiss();
                }


            }

            @Override
            public void requestFailure(Request request, IOException e) {
                Log.e("XFW",""+e.toString());
                progressDlg.dismiss();
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void onAfter() {

            }
        });

    }



    /**
     * Request code 6 leads to the camera and 7 to the gallery; both read grantResults[0], so the
     * result array must hold at least one entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                // 启动相机程序
                PicUtil.takePhoto(ActivityHouseReport.this);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 7) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PicUtil.choosePhoto(this);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Draws mPicList as image cells plus an optional add cell. One misloading value sets the mark
     * on every image cell: 0 shows a spinner and is the starting value, 1 a success mark, 2 a
     * failure mark, 3 no mark.
     */
    class GridViewAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mList;
        private LayoutInflater inflater;
        private int misloading;
        private int Viewtype;

        public GridViewAdapter(Context c, List<String> list) {
            mContext = c;
            mList = list;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Unlike upGridData it does not refresh the grid, so the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void upStatus(Context c,int isloading) {
            misloading=isloading;
            mContext=c;
        }

        public void upGridData(Context c,List<String> list,int isloading,int viewType) {
            misloading=isloading;
            mList = list;
            mContext=c;
            Viewtype=viewType;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // View type 0 adds one cell for the add button, e.g. 4 images give 5 cells; once the
            // list holds 30 or more images the add cell is dropped. View type 1 counts only the
            // images.
            if (Viewtype==0){
                int count = mList != null ? mList.size() + 1 : 1;
                if (count > 30) {
                    return mList.size();
                }
                return count;
            }else {
                return mList.size();
            }

        }

        @Override
        public Object getItem(int position) {
            // The add cell's position equals the list size, so calling this for it runs past the
            // end of the list.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell and does not reuse convertView.
            View view = inflater.inflate(R.layout.grid_item1, parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView sucseeIv = (ImageView) view.findViewById(R.id.view_sucsee);
            ImageView failIv = (ImageView) view.findViewById(R.id.view_fail);
            ProgressBar loadingBar=(ProgressBar)view.findViewById(R.id.view_loading);

            if (position < mList.size()) {
                String strImg = mList.get(position);
                // Glide loads both local file paths and server URLs from the same list.
                Glide.with(mContext).load(strImg).into(imageView);

                if (misloading==1){
                    sucseeIv.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    failIv.setVisibility(View.GONE);
                }else if(misloading==0){
                    sucseeIv.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.VISIBLE);
                    failIv.setVisibility(View.GONE);
                }else if(misloading==2){
                    sucseeIv.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.GONE);
                    failIv.setVisibility(View.VISIBLE);
                }else if(misloading==3){
                    sucseeIv.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.GONE);
                    failIv.setVisibility(View.GONE);
                }
            } else {
                // Any position past the list is the add cell, drawn with the add icon and no
                // status mark.
                imageView.setImageResource(R.mipmap.add_img);
                sucseeIv.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                failIv.setVisibility(View.GONE);
            }

            return view;

        }

    }
    /**
     * Lists the names of the people involved, each with a remove button; it wraps personlist
     * itself, so a removal here also changes what submit sends.
     */
    private class MyAdapter extends BaseAdapter {

        public List<String> personName;
        private Context context;
        private LayoutInflater inflater;
        int pos;

        public MyAdapter(Context context, List<String> personName) {
            this.context = context;
            this.personName = personName;
            inflater = LayoutInflater.from(context);
        }
        public void addItem(String item) {
            this.personName.add(item);
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return personName.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the name.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            pos = position;

            ViewHolder holder;
            if (view == null) {
                // 首先得到converview

                view = inflater.inflate(R.layout.report_cyryname_item_layout, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();
            }
            holder.tx_cyryxm.setText(personName.get(position));

            // The listener is set again on every bind with the current position, and
            // notifyDataSetChanged rebinds every row, so later rows get their new positions after
            // a removal.
            holder.bt_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置删除想要删除的项
                    personName.remove(position);
                    // Uses the activity's adapter field, which always refers to the latest adapter
                    // built over personlist.
                    adapter.notifyDataSetChanged();
                }
            });

            return view;
        }
        /**
         * Stored as the row's tag, so a reused row skips the findViewById lookups.
         */
        class ViewHolder {
            TextView tx_cyryxm;
            ImageView bt_sub;

            public ViewHolder(View view) {

                tx_cyryxm = (TextView) view.findViewById(R.id.tx_cyryxm);

                bt_sub = (ImageView) view.findViewById(R.id.bt_sub);

            }
        }
    }

}
