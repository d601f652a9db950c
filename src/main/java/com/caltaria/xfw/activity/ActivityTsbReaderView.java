/*
 * Shows a document in a TbsReaderView that fills the rl_file container, using the fileName and
 * filePath extras from the launching intent. onCreate binds the views, reads both extras and
 * attaches the reader. onDestroy stops the reader. displayFile creates the reader's temp folder,
 * builds the open bundle and asks the reader whether the file type is supported before opening.
 * Every method that touches mtbsReaderView depends on onCreate having created it first.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.caltaria.xfw.R;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class ActivityTsbReaderView extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    private TbsReaderView mtbsReaderView;
    private String filePath;
    private String fileName;

    /**
     * Resolved when the instance is constructed, before onCreate runs.
     */
    String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "temp";

    @BindView(R.id.rl_file)
    RelativeLayout rlFile;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_guide_text)
    TextView tvGuideText;
    @BindView(R.id.bt_guide)
    TextView btGuide;
    @BindView(R.id.tv_guide_view)
    LinearLayout tvGuideView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_readview);
        ButterKnife.bind(this);
        // Either extra is null when the intent lacks it, and the methods below use both values as
        // they are.
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");

        mtbsReaderView = new TbsReaderView(this, this);
        // MATCH_PARENT in both directions makes the reader fill rl_file.
        rlFile.addView(mtbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void downLoadFromNet(String url) {
        // The cached copy is named after the URL's last path segment. An existing but empty copy
        // is deleted and nothing else happens.
        File cacheFile = getCacheFile(url);
        // an empty cached file is discarded
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
            return;
        }
        // The callback is aimed at cacheDir/fileName, the same place getLocalFile points to.
        new FileCallback(cacheDir, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
            }
        };
    }

    private boolean isLocalExist() {
        File x = getLocalFile();
        return x.exists();
    }

    private File getLocalFile() {
        return new File(cacheDir, fileName);

    }

    private TbsReaderView getTbsReaderView(Context context) {
        TbsReaderView mTbsReaderView = new TbsReaderView(context, this);
        return mTbsReaderView;
    }

    private File getCacheFile(String url) {
        // cacheDir and the file name are joined with no separator, so a cacheDir ending in /temp
        // and a URL ending in a.pdf give a path ending in /tempa.pdf.
        return new File(cacheDir + FileUtils.getFileName(url));
    }

    @OnClick({R.id.back, R.id.bt_guide})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
        } else if (id == R.id.bt_guide) {
        }
    }


    /**
     * Returns the text after the last dot, or an empty string for null, empty or dotless input.
     * For report.v2.docx this gives docx, and a name ending in a dot gives an empty string.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');

        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);

        return str;

    }

    private void displayFile(File file) {
        File mFile = null;
        // mkdir creates only the last level, so it fails when the parent is missing. The failure
        // is only logged and the open still goes ahead.
        mFile = new File("/storage/emulated/0/TbsReaderTemp");
        if (!mFile.exists()) {
            Log.d("TAG", "准备创建/storage/emulated/0/TbsReaderTemp！！");
            if (!mFile.mkdir()) {
                Log.e("TAG", "创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle mBundle = new Bundle();
        // fullPath is used only to find the extension. With fileName a.pdf the type is pdf
        // whatever filePath holds, and filePath's dots matter only when fileName has none.
        String fullPath = filePath + fileName;
        // The reader is given the filePath extra on its own under filePath, not the joined path.
        mBundle.putString("filePath", new File(filePath).toString());
        mBundle.putString("tempPath",
                Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        // preOpen returns false for a type the reader cannot show, and then openFile is skipped.
        if (mtbsReaderView.preOpen(getFileType(new File(fullPath).toString()), false)) {
            mtbsReaderView.openFile(mBundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    private String parseFormat(String fileName) {
        // With no dot, lastIndexOf returns -1, so substring(0) returns the whole name. A null name
        // throws NullPointerException.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader after the activity's own teardown.
        mtbsReaderView.onStop();
    }


}
