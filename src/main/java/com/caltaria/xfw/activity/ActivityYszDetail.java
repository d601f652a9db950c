/*
 * Shows the details of one presale permit and lets the user open its PDF or its building table.
 * onCreate reads the int extra "seqNum" and then calls getData. getData sends it as "id" to
 * api/estate/presaleDetail. When the reply's code is "10000", it parses data with Gson into
 * presaleDetal and fills the text views through setData. The bt_dzysz and bt_next clicks both
 * depend on presaleDetal and show a toast while it is null or lacks the needed part. The PDF is
 * downloaded into the app's "pdf" folder only when it is not already there, and either way it is
 * opened in ActivityJsWebView. mSVProgressHUD is shown when the PDF flow starts. It is dismissed
 * when a saved file is opened, when a download finishes, or when a download fails.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.FileDownloadUtils;
import com.caltaria.xfw.Utils.OKhandler;
import com.caltaria.xfw.model.PresaleDetal;
import com.caltaria.xfw.okhttp.OkHTTPManger1;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityYszDetail extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tx_lpname)
    TextView txLpname;
    @BindView(R.id.tx_note)
    TextView txNote;
    @BindView(R.id.tx_seqNum)
    TextView txSeqNum;//受理号
    @BindView(R.id.tx_companyname)
    TextView txCompanyname;
    @BindView(R.id.tx_location)
    TextView txLocation;
    @BindView(R.id.tx_approvetime)
    TextView txApprovetime;
    @BindView(R.id.tx_presalearea)
    TextView txPresalearea;
    @BindView(R.id.tx_housearea)
    TextView txHousearea;
    @BindView(R.id.tx_commercearea)
    TextView txCommercearea;
    @BindView(R.id.tx_officialarea)
    TextView txOfficialarea;
    @BindView(R.id.tx_garagearea)
    TextView txGaragearea;
    @BindView(R.id.tx_otherarea)
    TextView txOtherarea;
    @BindView(R.id.tx_setnum)
    TextView txSetnum;

    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_buildArea)
    TextView txBuildArea;
    @BindView(R.id.tx_constructLicense)
    TextView txConstructLicense;//建筑工程许可证
    @BindView(R.id.tx_engineerLicense)
    TextView txEngineerLicense;//施工许可证
    @BindView(R.id.tx_landLicense)
    TextView txLandLicense;//国有土地.房屋使用证
    @BindView(R.id.tx_projectLicense)
    TextView txProjectLicense;//建设工程规划许可证
    @BindView(R.id.bt_dzysz)
    FrameLayout btDzysz;

    /**
     * Stays null until a reply with code "10000" parses; both button handlers test it before use.
     */
    private PresaleDetal presaleDetal;
    private SVProgressHUD mSVProgressHUD;
    /**
     * The permit id from the "seqNum" extra, or 0 when the extra is absent; sent to the server as
     * a string.
     */
    private int id;
    /**
     * Set inside the delayed runnable before any download starts; DownloadFileCallBack.onResponse
     * reads it later to pass on as the "pdf_url" extra.
     */
    private String pdf_url;
    private String filename;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysz_detail);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);

            id = getIntent().getIntExtra("seqNum",0);

        // Runs after ButterKnife.bind, so the views exist by the time setData writes to them.
        getData();

    }
    //绑定数据
    private void setData(PresaleDetal presaleDetal){
        txLpname.setText(presaleDetal.getPerpresale().getProjectName());//楼盘名称
        txNote.setText(presaleDetal.getPerpresale().getPresaleNum());//预售证编号
        txCompanyname.setText(presaleDetal.getPerpresale().getCompanyName());//发证单位
        txLocation.setText(presaleDetal.getPerpresale().getLocation());//位置
        txApprovetime.setText(presaleDetal.getPerpresale().getApproveTime());//发证日期


        // An area of exactly 0.0 counts as missing. For example, 0.0 shows "暂无数据" ("no data"),
        // while 120.0 shows "120.0平米", because String.valueOf keeps the ".0".
        if (presaleDetal.getPerpresale().getPresaleArea()==0.0){
            txPresalearea.setText("暂无数据");//预售面积
        }else {
            txPresalearea.setText(String.valueOf(presaleDetal.getPerpresale().getPresaleArea())+"平米");//预售面积
        }

        if (presaleDetal.getPerpresale().getBuildArea()==0.0){
            txBuildArea.setText("暂无数据");//建筑面积
        }else {
            txBuildArea.setText(String.valueOf(presaleDetal.getPerpresale().getBuildArea())+"平米");//建筑面积
        }

        if (presaleDetal.getPerpresale().getHouseArea()==0.0){
            txHousearea.setText("暂无数据");//住宅面积
        }else {
            txHousearea.setText(String.valueOf(presaleDetal.getPerpresale().getHouseArea())+"平米");//住宅面积
        }

        if (presaleDetal.getPerpresale().getCommerceArea()==0.0){
            txCommercearea.setText("暂无数据");//商业面积
        }else {
            txCommercearea.setText(String.valueOf(presaleDetal.getPerpresale().getCommerceArea())+"平米");//商业面积
        }

        if (presaleDetal.getPerpresale().getOfficialArea()==0.0){
            txOfficialarea.setText("暂无数据");//办公面积
        }else {
            txOfficialarea.setText(String.valueOf(presaleDetal.getPerpresale().getOfficialArea())+"平米");//办公面积
        }

        if (presaleDetal.getPerpresale().getGarageArea() ==0.0){
            txGaragearea.setText("暂无数据");//车位面积
        }else {
            txGaragearea.setText(String.valueOf(presaleDetal.getPerpresale().getGarageArea())+"平米");//车位面积
        }

        if (presaleDetal.getPerpresale().getOther()==0.0){
            txOtherarea.setText("暂无数据");//其他面积
        }else {
            txOtherarea.setText(String.valueOf(presaleDetal.getPerpresale().getOther())+"平米");//其他面积
        }

        // setNum is compared with integer 0, so 12 shows as "12套" with no decimal part.
        if (presaleDetal.getPerpresale().getSetNum()==0){
            txSetnum.setText("暂无数据");//套数
        }else {
            txSetnum.setText(String.valueOf(presaleDetal.getPerpresale().getSetNum())+"套");//套数
        }
    }

    /**
     * Only code "10000" counts as success. Any other code, and any call to handleError, leave
     * presaleDetal null and the views unfilled, and the buttons then answer with toasts.
     */
    private void getData() {
        Map<String,Object> params=new HashMap<>();
        params.put("id",String.valueOf(id));
        OkHTTPManger1.getInstance().getAsynBackStringWithParms("api/estate/presaleDetail"
                , params, "", new OKhandler() {
            @Override
            public void handleData(int status, Object result) throws JSONException {
                JSONObject json=new JSONObject(result.toString());
                // optString returns "" when "code" is missing, so a reply with no code is treated
                // as a failure.
                String code=  json.optString("code");
                if ("10000".equals(code)){
                    JSONObject data= json.optJSONObject("data");
                    presaleDetal = new Gson().fromJson(data.toString(), PresaleDetal.class);
                    if (presaleDetal!=null){
                        setData(presaleDetal);
                    }
                }
            }

            @Override
            public void handleError(int status, String result) {

            }
        });
    }

    @OnClick({R.id.back, R.id.bt_dzysz, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_dzysz:
                // The PDF flow starts only when the record is loaded and its pdfPath is both
                // non-null and non-empty; otherwise the else branch shows a toast.
                if (presaleDetal!=null&&!"".equals(presaleDetal.getPerpresale().getPdfPath())&&presaleDetal.getPerpresale().getPdfPath()!=null){
                    //查看电子预售证详情
                    mSVProgressHUD.showWithStatus("加载中...");
                    // The lookup runs 1500 ms after the HUD appears. The HUD is dismissed when a
                    // cached file is opened or when the download's onResponse or onError runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The path is read when the runnable runs, 1500 ms after the tap.
                            pdf_url = presaleDetal.getPerpresale().getPdfPath();
                            // The name is "电子预售证合同" plus the text between the first and second
                            // "ysz/" in the path. For example, ".../ysz/a.pdf" gives
                            // "电子预售证合同a.pdf".
                            filename = "电子预售证合同"+pdf_url.split("ysz/")[1];
                            // The local file sits at the app save path plus "/pdf/" plus filename.
                            // A file downloaded once is found here later and opened without a
                            // request.
                            File file = new File(FileDownloadUtils.getFileSavePath(ActivityYszDetail.this) + "/pdf/" + filename);
                            if (!file.exists()) {
                                // FileCallback writes the response body into the same folder and
                                // name that the existence check used, so the next tap finds the
                                // file.
                                OkHttpUtils.get(pdf_url)
                                        .tag(this)
                                        .execute(new DownloadFileCallBack(FileDownloadUtils.getFileSavePath(ActivityYszDetail.this) + "/pdf/", filename));
                            } else {
                                mSVProgressHUD.dismiss();
                                // These extras are the same ones onResponse sends, so the viewer
                                // gets the same input whether the file was saved earlier or just
                                // downloaded.
                                startActivity(new Intent(ActivityYszDetail.this,ActivityJsWebView.class)
                                        .putExtra("path",file.getPath())
                                        .putExtra("pdf_url",pdf_url)
                                .putExtra("pdf_title","电子预售证合同"));
                            }
                        }
                    },1500);
                }else {
                    Toast.makeText(this, "暂无电子预售证信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_next:
                //查看楼盘表详情
                if (presaleDetal!=null&&presaleDetal.getPerpresaleBuildingItems().size()>0){
                    Intent intent=new Intent(this,ActivityYszTable.class);
                    Bundle bundle=new Bundle();
                    // The whole PresaleDetal is passed under "BuildingItemsList", not just the
                    // item list. putSerializable only accepts a Serializable, so PresaleDetal must
                    // implement that interface.
                    bundle.putSerializable("BuildingItemsList",presaleDetal);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "楼盘表暂无信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Downloads into a fixed folder and file name given to FileCallback, and finishes the PDF flow
     * by opening the viewer or reporting failure.
     */
    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }


        @Override
        public void onBefore(BaseRequest request) {
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // Dismissing first keeps the HUD from staying over the screen after the viewer
            // activity opens.
            mSVProgressHUD.dismiss();
            startActivity(new Intent(ActivityYszDetail.this,ActivityJsWebView.class)
                    .putExtra("path",file.getPath())
                    .putExtra("pdf_url",pdf_url)
                    .putExtra("pdf_title","电子预售证合同"));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Prints raw byte counts, the progress fraction and the speed to standard output.
            // Formatter.formatFileSize turns byte counts into locale units such as "1.5 MB".
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " +networkSpeed );
            String downloadLength = Formatter.formatFileSize(ActivityYszDetail.this, currentSize);
            String totalLength = Formatter.formatFileSize(ActivityYszDetail.this, totalSize);
            String netSpeed = Formatter.formatFileSize(ActivityYszDetail.this, networkSpeed);
        }




        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            // The superclass handler runs first. After that, the HUD is dismissed and a "下载失败"
            // ("download failed") toast is shown, so the user is not left waiting.
            super.onError(isFromCache, call, response, e);
            mSVProgressHUD.dismiss();
            Toast.makeText(ActivityYszDetail.this, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

}
