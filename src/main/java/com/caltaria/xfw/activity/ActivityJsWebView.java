/*
 * Shows a local PDF in a WebView by loading the pdf.js viewer bundled in the app's assets and
 * passing it a file path taken from the launching Intent, and offers a share menu for the PDF's
 * remote link. onCreate reads the three Intent extras into fields, binds the views, sets the
 * header text, then configures the WebView and loads the viewer page. When the share button is
 * tapped, the share menu later reads pdf_url and pdf_title from those same fields.
 */
package com.caltaria.xfw.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.share.ShareUtil;
import com.caltaria.xfw.view.ShareDialog;

public class ActivityJsWebView extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.web)
    WebView web;
    private Handler handler;

    /**
     * pdf_url is the remote link, used only for copying and sharing, while pdf_title labels the
     * header and the shared card; both are null when the matching extra is absent.
     */
    String pdf_url,pdf_title;
    /**
     * Local path of the PDF to render; it becomes the file query value handed to the viewer.
     */
    String file_path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web);
        // Binding must come before any use of title or web, because those fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        file_path=getIntent().getStringExtra("path");
        pdf_url=getIntent().getStringExtra("pdf_url");
        pdf_title=getIntent().getStringExtra("pdf_title");
        // A missing pdf_title extra leaves the header empty, since TextView treats null text as an
        // empty string.
        title.setText(pdf_title);
        initData();

    }

    private void initData() {
        // Settings are applied before loadUrl so the viewer page starts with JavaScript and file
        // access already on; pdf.js cannot render without script.
        initWebSettings();

        // Uri.encode percent-escapes the whole path, slashes included, so it survives as one file
        // parameter: /sdcard/a b.pdf becomes file=%2Fsdcard%2Fa%20b.pdf, which the viewer decodes
        // before opening.
        web.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(file_path));

    }

    private void initWebSettings() {
        WebSettings ws = web.getSettings();
        //设置WebView属性，运行执行js脚本
        ws.setJavaScriptEnabled(true);
        //支持插件
        ws.setPluginState(WebSettings.PluginState.ON);
        //设置允许访问文件数据
        ws.setAllowContentAccess(true); // 是否允许WebView使用ContentProvider的内容。默认值是true。
        ws.setAllowFileAccess(true); //是否允许WebView使用File协议。
        ws.setAllowFileAccessFromFileURLs(true);//是否允许通过file url加载的Javascript读取本地文件，默认值 false。
        ws.setAllowUniversalAccessFromFileURLs(true);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false

        //是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        ws.setBuiltInZoomControls(true);
        //设置可以支持缩放
        ws.setSupportZoom(true);

        // Pinch and built-in zoom stay active while the floating zoom buttons are hidden.
        ws.setDisplayZoomControls(false);

    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:

                ShareDialog shareDialog=new ShareDialog(this);
                shareDialog.show();
                shareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
                    @Override
                    public void OnClick(View v, int position) {
                        // Position is the index of the tapped item in ShareDialog: 0 copies the
                        // link, 1 and 2 hand it to ShareUtil with a platform name, and any other
                        // index does nothing.
                        if(position==0){
                            ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            //创建ClipData对象
                            //第一个参数只是一个标记，随便传入。
                            //第二个参数是要复制到剪贴板的链接。
                            ClipData clipData = ClipData.newRawUri("Label", Uri.parse(pdf_url));
                            //传入clipdata对象.
                            cbm.setPrimaryClip(clipData);
                            ToastUtils.showSingleToast("链接已复制，快去粘贴下载吧！");
                        }else if(position==1){


                            ShareUtil.share(ActivityJsWebView.this,"QQ","选房网",pdf_title,"",pdf_url);
                        }else if(position==2){


                            ShareUtil.share(ActivityJsWebView.this,"Wechat","选房网",pdf_title,"",pdf_url);
                        }
                    }
                });
                break;

        }
    }
}
