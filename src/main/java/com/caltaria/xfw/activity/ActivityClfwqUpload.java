/*
 * Shows one row per ToolConfig from the "toolslist" extra and lets the user attach a picture to
 * each row. Tapping a row stores its position in picking and opens the picture selector.
 * onActivityResult renames each compressed result and passes it to uploadFile with that position.
 * uploadFile posts the file with the row's config id; on a parsed reply it stores the returned url
 * and the local path under the position and refreshes MyAdapter. A row counts as uploaded exactly
 * when urls holds its position, and both maps are written only in Runnables posted to the main
 * looper.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.PicUtils;
import com.caltaria.xfw.Utils.PictureSelectorConfig;
import com.caltaria.xfw.model.ToolConfig;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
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
 * Self-service stock-house signing (存量房自行网签), the upload step: one row per picture set of
 * the tool's configuration ("toolslist" from ActivityClfwq). Tapping a row picks a picture and
 * uploads it to clfzxwq/Tool/File/TempFileUpload/ the way ActivityClfwq and ActivityClfwqAdd do;
 * the row then shows the uploaded picture.
 */
public class ActivityClfwqUpload extends AppCompatActivity {

    /**
     * Replaced in onCreate by the intent's list when that extra is present; otherwise it stays
     * empty and the list shows no rows. Nothing changes it afterwards, so row positions stay valid
     * as map keys.
     */
    private List<ToolConfig> toolslist = new ArrayList<>();
    /** Uploaded picture url of each row, by position. */
    private final Map<Integer, String> urls = new HashMap<>();
    /**
     * Local file path of each uploaded row's picture, by position; getView decodes the thumbnail
     * from this path, not from the returned url.
     */
    private final Map<Integer, String> localPaths = new HashMap<>();
    /**
     * Position of the row whose picker was opened last. It is -1 until the first tap, which makes
     * onActivityResult ignore any result. It is never reset, so a later result still goes to the
     * last tapped row.
     */
    private int picking = -1;
    private MyAdapter adapter;
    private ProgressDialog progressDlg;
    /**
     * Bound to the main looper so network callbacks can hand map writes and UI updates to the
     * thread that runs getView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clfwq_upload);
        Object list = getIntent().getSerializableExtra("toolslist");
        if (list != null) {
            toolslist = (List<ToolConfig>) list;
        }
        progressDlg = new ProgressDialog(this);
        progressDlg.setMessage("请等待...");
        // Not cancelable, so the dialog stays up until uploadFile's success or failure callback
        // dismisses it.
        progressDlg.setCancelable(false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new MyAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row that started the picker receives the picture in onActivityResult.
                picking = position;
                PictureSelectorConfig.initMultiConfig(ActivityClfwqUpload.this, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled, and only after some row has been tapped.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && picking >= 0) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Media with no compressed copy are skipped, so nothing is uploaded for them.
                if (media.isCompressed()) {
                    String path = media.getCompressPath();
                    // Every occurrence of "JPEG" in the path is replaced, not only the extension;
                    // for example "a/x.JPEG" becomes "a/x.jpg".
                    String newPath = path.replace("JPEG", "jpg");
                    // The renamed path is what gets uploaded, and newPath is kept as the row's
                    // preview. All selected items go to the same picking row, so with several
                    // items the last reply to arrive wins.
                    uploadFile(PicUtils.renameFile(path, newPath), newPath, picking);
                }
            }
        }
    }

    private void uploadFile(String path, final String preview, final int position) {
        progressDlg.show();
        Map<String, String> parm = new HashMap<>();
        // The row's config id goes to the server as "type", tying the file to that row's picture
        // set.
        parm.put("type", toolslist.get(position).getId());
        parm.put("storeId", "20");
        OkHTTPManger.post3("clfzxwq/Tool/File/TempFileUpload/", path, parm, new MyDataCallBack() {
            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", "" + result);
                progressDlg.dismiss();
                try {
                    // The reply must be a JSON object whose "Data" array holds the file's "url" in
                    // its first element. A missing key or an empty array throws JSONException, and
                    // the failure toast is shown instead.
                    JSONArray data = new JSONObject(result.toString()).getJSONArray("Data");
                    final String url = data.getJSONObject(0).getString("url");
                    // Both maps change together in one main-thread Runnable, so getView never sees
                    // a url without its preview path.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            urls.put(position, url);
                            localPaths.put(position, preview);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ActivityClfwqUpload.this, "上传失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The maps are left as they were, so the row keeps its previous state and can be
                // tapped again.
                progressDlg.dismiss();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityClfwqUpload.this, "网络连接失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Adapter over toolslist; each row reads its state from urls and localPaths when it is drawn.
     */
    private class MyAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return toolslist.size();
        }

        @Override
        public Object getItem(int position) {
            return toolslist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View conView, ViewGroup parent) {
            // Rows are recycled, so every field below is set on each call, including clearing the
            // picture.
            if (conView == null) {
                conView = inflater.inflate(R.layout.item_clfwq_upload, parent, false);
            }
            ((TextView) conView.findViewById(R.id.tx_name)).setText(toolslist.get(position).getName());
            boolean uploaded = urls.containsKey(position);
            ((TextView) conView.findViewById(R.id.tx_state)).setText(uploaded ? "已上传" : "未上传");
            ImageView img = (ImageView) conView.findViewById(R.id.img);
            if (uploaded) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, which
                // leaves the image empty.
                img.setImageBitmap(BitmapFactory.decodeFile(localPaths.get(position)));
            } else {
                // Clears any picture left by the row this view showed before.
                img.setImageDrawable(null);
            }
            return conView;
        }
    }
}
