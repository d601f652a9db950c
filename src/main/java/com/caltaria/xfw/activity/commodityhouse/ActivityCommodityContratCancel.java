/*
 * Runs the buyer's side of a request to cancel a commercial housing contract. onCreate reads the
 * token and user name from SPUtils and takes the contract from the intent. Each onResume reloads
 * the pre-application through getPreApply, and setData fills in the labels, the verification state
 * (isVerify), the notice text (context_red) and the materials list (smjList). Picking a picture
 * goes through onActivityResult, refreshAdapter and uploadFile, which sets bcclurl. The submit
 * button opens the apply form, and when that form returns result code 10003 a declaration dialog
 * leads to submitData. These callbacks share the fields preApply, bcclurl, isVerify and smjList.
 */
package com.caltaria.xfw.activity.commodityhouse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.Utils.PicUtil;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.activity.ActivityWeb;
import com.caltaria.xfw.model.CommodityContract;
import com.caltaria.xfw.model.ImgSMJ;
import com.caltaria.xfw.model.commodity.CancelInfo;
import com.caltaria.xfw.model.commodity.PreApply;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.caltaria.xfw.view.DialogContratCancel;
import com.caltaria.xfw.view.DialogContratCancel1;
import com.caltaria.xfw.view.DialogContratCancelFault;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommodityContratCancel extends AppCompatActivity{

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.bt_submit)
    FrameLayout btSubmit;

    @BindView(R.id.tx_moban)
    TextView txMoban;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tx_fwzl)
    TextView txFwzl;

    @BindView(R.id.tx_htbh)
    TextView txHtbh;

    @BindView(R.id.tx_ywbh)
    TextView txYwbh;

    @BindView(R.id.tx_isverify)
    TextView txIsverify;

    @BindView(R.id.tx_go_verify)
    TextView txGoVerify;

    @BindView(R.id.img_add)
    ImageView imgAdd;

    /**
     * Session token read once in onCreate and passed to the pre-apply and submit requests.
     */
    private String token = "";

    /**
     * Logged-in user name, compared with each buyer's name and with the main user name to pick the
     * verification state and to decide who may upload.
     */
    private String name = "";

    private List<CommodityContract.Ywcyr> ywcyr = new ArrayList<>();

    /**
     * URL of the signed agreement page, where an empty string means none is uploaded yet. Both the
     * submit button and the verify link check it, setData fills it from the first contract-level
     * material, and uploadFile replaces it.
     */
    private String bcclurl = "";

    /**
     * 0 means not verified, 1 means this buyer confirmed and the whole application is confirmed,
     * and 2 means this buyer confirmed but co-owners have not. Only setData raises it, and nothing
     * sets it back to 0.
     */
    private int isVerify = 0;

    /**
     * Materials sent as the "smj" array in submitData. It stays null until the first load reaches
     * setData; after that setData rebuilds it and uploadFile appends to it.
     */
    private List<ImgSMJ> smjList;

    private JSONArray jsonObject_smj;

    /**
     * Reused for each buyer's material array inside the buyer loop of setData.
     */
    private JSONArray jsonObject_buyers_smj;

    private PreApply preApply;

    private CommodityContract commodityContract;

    private CancelInfo cancelInfo;

    private String datastring;

    private String toastType = "";

    /**
     * Notice shown under the success message. setData picks it from the buyer count, and it stays
     * empty when there are no buyers.
     */
    private String context_red = "";

    /**
     * One progress HUD shared by the load, upload and submit requests; each callback dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;



    /**
     * setContentView must run before ButterKnife.bind, because binding looks up the views in the
     * inflated layout. The HUD is created here so it exists before onResume starts the first load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signcontrat_cancel);
        ButterKnife.bind(ActivityCommodityContratCancel.this);
        mSVProgressHUD = new SVProgressHUD(ActivityCommodityContratCancel.this);
        this.token = SPUtils.get(this, "token", "").toString();
        this.name = SPUtils.get(this, "name", "").toString();
        title.setText("商品房合同注销");
        // The extra "commodityContractArrayList" must hold the contract, because onResume
        // dereferences it with no null check.
        commodityContract = (CommodityContract) getIntent().getSerializableExtra("commodityContractArrayList");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first one, using the contract number (htbh) as the
        // key.
        getPreApply(commodityContract.getHtbh());
    }

    /**
     * Runs on every onResume, so coming back from the verification or form screen reloads the
     * buyers' confirmation state and materials from the server. The progress HUD is dismissed in
     * handleData or handleError.
     */
    private void getPreApply(String htbh){
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String,Object> params = new HashMap<>();
        params.put("htbh",htbh);
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("/api/newHouse/cancel/preApply", params, this.token, new OKhandler() {
            @Override
            public void handleData(int code, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                // Parsing into a JSONObject first makes a body that is not a JSON object throw
                // JSONException before Gson runs.
                JSONObject jsonObject = new JSONObject(data.toString());

                preApply = new Gson().fromJson(jsonObject.toString(), PreApply.class);
                setData(preApply);
            }

            @Override
            public void handleError(int code, String data) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityCommodityContratCancel.this,"网络请求失败",Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Rebuilds smjList from scratch on each load from what the server returned, keeping an uploaded
     * agreement page (bcclurl) that the server has not returned yet.
     * Contract-level materials come first, then every buyer's materials in buyer order. Only the
     * first contract-level entry becomes bcclurl and the preview image. Buyer materials never set
     * it.
     */
    private void setData(PreApply preApply){
        if (preApply != null){
            smjList = new ArrayList<>();
            // Expects getData() and getContractFilingInfo() to be non-null; the null check above
            // covers only preApply itself.
            txFwzl.setText(preApply.getData().getContractFilingInfo().getFwzl());
            txHtbh.setText(preApply.getData().getContractFilingInfo().getHtbh());
            txYwbh.setText(preApply.getData().getContractFilingInfo().getWqywbh());
            try {
                // smj is a JSON array string of objects holding an image URL (smjsj) and a display
                // name (smjmc). optString gives "" for a missing key, so an entry without a URL is
                // still added.
                if ((preApply.getData().getSmj()) != null){
                    jsonObject_smj = new JSONArray(preApply.getData().getSmj());
                    for (int i = 0; i < jsonObject_smj.length(); i++){
                        JSONObject jsonStr = jsonObject_smj.getJSONObject(i);
                        ImgSMJ smj_object = new ImgSMJ();
                        smj_object.setSmjsj(jsonStr.optString("smjsj"));
                        smj_object.setSmjmc(jsonStr.optString("smjmc"));
                        smjList.add(smj_object);
                    }
                    if (smjList.size() > 0){
                        bcclurl = smjList.get(0).getSmjsj();
                        Glide.with(this).load(bcclurl).into(imgAdd);
                    }
                }

                // One buyer gets a notice that only the seller still has to apply. More than one
                // buyer adds the condition that co-owners must also apply and verify.
                if (preApply.getData().getBuyers().size() == 1){
                    context_red = "(注意事项：须待出卖人提交注销申请后，该房屋合同注销的申请方能正式生效。)";
                }else if (preApply.getData().getBuyers().size() > 1){
                    context_red = "(注意事项：1.须待买受人的共有人提交注销申请认证后，该房屋合同注销的买受人申请方能生效。" +
                            "2. 须待出卖人提交注销申请后，该房屋合同注销的申请方能正式生效。)";
                }

                // Each buyer's materials are appended whether or not that buyer is the current
                // user. When several buyers share the user's name, the last match decides the
                // label.
                if (preApply.getData().getBuyers().size() > 0){
                    for (int i = 0; i < preApply.getData().getBuyers().size(); i++){
                        if (name.equals(preApply.getData().getBuyers().get(i).getName())){
                            // Example: cancelConfirm 1 with isConfirm true gives state 1 and a
                            // green label; cancelConfirm 1 with isConfirm false gives state 2 and
                            // a blue label.
                            if (preApply.getData().getBuyers().get(i).getCancelConfirm() == 1 && preApply.getData().isConfirm()){
                                isVerify = 1;
                                txIsverify.setText("已验证");
                                txIsverify.setTextColor(Color.parseColor("#85B100"));
                                txGoVerify.setVisibility(View.GONE);
                            }else if (preApply.getData().getBuyers().get(i).getCancelConfirm() == 1 && !preApply.getData().isConfirm()){
                                isVerify = 2;
                                txIsverify.setText("共有人未验证");
                                txIsverify.setTextColor(Color.parseColor("#319DE6"));
                                txGoVerify.setVisibility(View.GONE);
                            }else {
                                txIsverify.setText("未验证");
                                txIsverify.setTextColor(Color.parseColor("#FF0000"));
                                txGoVerify.setVisibility(View.VISIBLE);
                            }
                        }
                        if ((preApply.getData().getBuyers().get(i).getSmj()) != null){
                            jsonObject_buyers_smj = new JSONArray(preApply.getData().getBuyers().get(i).getSmj());
                            for (int j = 0; j < jsonObject_buyers_smj.length(); j++){
                                JSONObject jsonStr = jsonObject_buyers_smj.getJSONObject(j);
                                ImgSMJ smj_object = new ImgSMJ();
                                smj_object.setSmjsj(jsonStr.optString("smjsj"));
                                smj_object.setSmjmc(jsonStr.optString("smjmc"));
                                smjList.add(smj_object);
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Starts true when no page is uploaded, so nothing is appended; otherwise it becomes
            // true only if some entry has the same URL. Example: after uploading URL U, a reload
            // whose server data lacks U appends U once under the fixed agreement name; if the
            // server returned U, no duplicate is added.
            boolean hasBcclurl = "".equals(bcclurl);
            for (ImgSMJ smj : smjList){
                if (bcclurl.equals(smj.getSmjsj())){
                    hasBcclurl = true;
                }
            }
            if (!hasBcclurl){
                ImgSMJ smj_object = new ImgSMJ();
                smj_object.setSmjmc("申请材料:解除合同协议.JPG");
                smj_object.setSmjsj(bcclurl);
                smjList.add(smj_object);
            }
        }
    }


    private void initView(){

    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.bt_submit, R.id.tx_moban,R.id.img_add, R.id.tx_go_verify})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back :
                finish();
                break;
            case R.id.tx_moban :
                // Opens a bundled HTML template in ActivityWeb through the "URL" extra.
                startActivity(new Intent(this, ActivityWeb.class).putExtra("URL", "file:///android_asset/022111425070.html"));
                break;
            case R.id.bt_submit :
                // Identity is checked before the agreement page, and isVerify 1 and 2 both pass.
                // The form's outcome comes back through onActivityResult, which tests resultCode
                // 10003 and not this request code 1003.
                if (isVerify == 0){
                    ToastUtils.showSingleToast("身份未验证");
                }else if ("".equals(bcclurl)){
                    ToastUtils.showSingleToast("请上传解除合同协议签字页");
                }else {
                    Intent intent = new Intent(this, ActivityCommodityApplyForm.class);
                    Bundle b = new Bundle();
                    b.putSerializable("preApply",preApply);
                    intent.putExtras(b);
                    startActivityForResult(intent, 1003);
                }
                break;

            case  R.id.img_add :
                // Only the main applicant may choose a new picture. Other users can only view the
                // page already uploaded, if there is one.
                if (preApply != null && name.equals(preApply.getData().getMainUserName())){
                    PicUtil.selectPic(this, 1);
                }else {
                    if (!"".equals(bcclurl)){
                        ArrayList<String> list = new ArrayList<>();
                        list.add(bcclurl);
                        PicUtil.viewPluImg(this, 0, list);
                    }else {
                        ToastUtils.showSingleToast("您没有上传图片材料的权限");
                    }
                }
                break;

            case  R.id.tx_go_verify :
                // Verification needs the agreement page, so preApply and bcclurl are both handed
                // to the verify screen.
                if ("".equals(bcclurl)){
                    ToastUtils.showSingleToast("请先上传解除合同协议！");
                }else {
                    Intent intent = new Intent(this, ActivityCommodityContractVerify.class);
                    Bundle b = new Bundle();
                    b.putSerializable("preApply",preApply);
                    b.putString("bcclurl",bcclurl);
                    intent.putExtras(b);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Builds the body from every entry of smjList in order, plus the house address, contract
     * number and online-signing business number. The cancel id comes from the first buyer.
     * preApply and smjList must already be loaded.
     */
    private void submitData() throws JSONException{
        mSVProgressHUD.showWithStatus("加载中...");
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < smjList.size(); i++){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("smjmc", smjList.get(i).getSmjmc());
            jsonObject.put("smjsj", smjList.get(i).getSmjsj());
            jsonArray.put(jsonObject);
        }


        JSONObject jo = new JSONObject();
        jo.put("smj", jsonArray);
        jo.put("fwzl",preApply.getData().getContractFilingInfo().getFwzl());
        jo.put("htbh",preApply.getData().getContractFilingInfo().getHtbh());
        jo.put("wqywbh",preApply.getData().getContractFilingInfo().getWqywbh());
        jo.put("id",preApply.getData().getBuyers().get(0).getCancelId());
        OkHTTPManger1.getInstance().postAsynRequireJson2("api/newHouse/signContractCancel", jo, this.token, new OKhandler() {
            @Override
            public void handleError(int code, String data) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityCommodityContratCancel.this,"网络请求失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                mSVProgressHUD.dismiss();
                JSONObject jsonObject = new JSONObject(data.toString());
                JSONObject json = jsonObject.optJSONObject("data");
                // Response code "10000" means success. When the filing status equals the approved
                // value, the message also covers cancelling the filing registration. The cancel
                // number is read from the response's "data" object.
                if ("10000".equals(jsonObject.optString("code"))){

                    if ("审核通过".equals(preApply.getData().getContractFilingInfo().getBaywzt())){
                        resultDialog("提交成功", "本人" + SPUtils.get(ActivityCommodityContratCancel.this, "name", "").toString() + "，同意将位于"
                                + preApply.getData().getContractFilingInfo().getFwzl() + "的商品房买卖合同（合同编号:"
                                + preApply.getData().getContractFilingInfo().getHtbh() + "）向南宁住房城乡建设局申请注销合同网签、注销合同登记备案。注销编号为"
                                + json.optString("cancelId"),context_red);
                    }else {
                        resultDialog("提交成功", "本人" + SPUtils.get(ActivityCommodityContratCancel.this, "name", "").toString() + "，同意将位于"
                                + preApply.getData().getContractFilingInfo().getFwzl() + "的商品房买卖合同（合同编号:"
                                + preApply.getData().getContractFilingInfo().getHtbh() + "）向南宁住房城乡建设局申请注销合同网签。注销编号为"
                                + json.optString("cancelId"),context_red);
                    }

                }else {

                    // On failure the dialog shows the server's msg with no notice text, and the
                    // screen stays open.
                    resultDialog("提交失败", jsonObject.optString("msg"),"");

                }
            }
        });
    }



    /**
     * Shows the submission result. Pressing the dialog's submit button finishes the activity only
     * when the title is the success title, so after a failure the user stays here to try again.
     */
    private void resultDialog(final String title, String context,String context_red) {
        new DialogContratCancel1(this, title, context,context_red,new DialogContratCancel1.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(DialogContratCancel1 dialog, View view) {
                switch (view.getId()) {
                    case R.id.submit:
                        if ("提交成功".equals(title)){
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Same close-on-success rule as resultDialog, but with the dialog type that takes no notice
     * text.
     */
    private void resultFaultDialog(final String title, String context) {
        new DialogContratCancelFault(this, title, context,new DialogContratCancelFault.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(DialogContratCancelFault dialog, View view) {
                switch (view.getId()) {
                    case R.id.submit:
                        if ("提交成功".equals(title)){
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The picture selector's results (PictureConfig.CHOOSE_REQUEST) go through refreshAdapter.
        if(resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);
        }
        // 10003 is the form's result code and is handled whatever the request code was. The
        // declaration dialog names the house address.
        if (resultCode == 10003){
            new DialogContratCancel(this, "声明", "此次申请进行该房屋（" + preApply.getData().getContractFilingInfo().getFwzl() + "）的网签合同注销业务所提供的材料均真实、合法、有效，申请事项是本人真实意思表示，以上声明如有虚假，本人愿承担一切法律责任。", new DialogContratCancel.OnCenterItemClickListener() {

                @Override
                public void OnCenterItemClick(DialogContratCancel dialog, View view) {
                    try {
                        // In state 2 (co-owners not yet verified) the success text is built and
                        // shown here with no request to the server; every other state goes on to
                        // submitData.
                        if (isVerify == 2){
                            if ("审核通过".equals(preApply.getData().getContractFilingInfo().getBaywzt())){
                                resultFaultDialog("提交成功", "本人" + SPUtils.get(ActivityCommodityContratCancel.this, "name", "").toString() + "，同意将位于"
                                        + preApply.getData().getContractFilingInfo().getFwzl() + "的商品房买卖合同（合同编号:"
                                        + preApply.getData().getContractFilingInfo().getHtbh() + "）向南宁住房城乡建设局申请注销合同网签、注销合同登记备案。");
                            }else {
                                resultFaultDialog("提交成功", "本人" + SPUtils.get(ActivityCommodityContratCancel.this, "name", "").toString() + "，同意将位于"
                                        + preApply.getData().getContractFilingInfo().getFwzl() + "的商品房买卖合同（合同编号:"
                                        + preApply.getData().getContractFilingInfo().getHtbh() + "）向南宁住房城乡建设局申请注销合同网签。");
                            }

                        }else {
                            submitData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }

    /**
     * Only compressed items are uploaded; uncompressed ones are skipped. Each compressed item
     * starts its own upload, so with several picks the last response to arrive sets bcclurl.
     */
    private void refreshAdapter(List<LocalMedia> data){
        for (LocalMedia localMedia : data) {
            if (localMedia.isCompressed()) {
                uploadFile(localMedia.getCompressPath());
            }
        }
    }

    /**
     * Posts the local file at imgUrl with the form field location=rentalfiling; no token is passed
     * to this call.
     */
    private void uploadFile(String imgUrl){
        mSVProgressHUD.showWithStatus("加载中...");
        Map<String, String> build = new HashMap<>(1);
        build.put("location", "rentalfiling");
        OkHTTPManger1.post3("api/picture/uploadFile", imgUrl, build, new OKhandler() {
            @Override
            public void handleError(int code, String data) {
                mSVProgressHUD.dismiss();
                Toast.makeText(ActivityCommodityContratCancel.this,"网络请求失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void handleData(int code, Object data) throws JSONException {
                // getString throws JSONException if data, code or msg is missing; OKhandler then
                // calls handleError, which dismisses the HUD.
                JSONObject jsonObject = new JSONObject(data.toString());
                String datajson = jsonObject.getString("data");
                String code1 = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                switch (code1) {
                    case "10000":
                        mSVProgressHUD.dismiss();
                        ImgSMJ smj_object = new ImgSMJ();
                        smj_object.setSmjmc("申请材料:解除合同协议.JPG");
                        smj_object.setSmjsj(datajson);
                        // On success the server's data string is the stored URL. It replaces
                        // bcclurl, joins smjList, and the local file is shown as the preview,
                        // which needs smjList to be loaded first.
                        bcclurl = datajson;
                        smjList.add(smj_object);
                        imgAdd.setImageBitmap(BitmapFactory.decodeFile(imgUrl));
                        Toast.makeText(ActivityCommodityContratCancel.this,msg,Toast.LENGTH_LONG).show();
                        break;
                    // Any other code shows the server's msg and leaves bcclurl unchanged.
                    default:
                        mSVProgressHUD.dismiss();
                        Toast.makeText(ActivityCommodityContratCancel.this,msg,Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }


    /**
     * Request code 6 opens the camera and 7 opens the gallery once the first requested permission
     * is granted; a denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PicUtil.takePhoto(this);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PicUtil.choosePhoto(this);
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }




}
