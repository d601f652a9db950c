/*
 * Shows a document inside an embedded TbsReaderView. onCreate builds the reader, fills the rl_file
 * container with it and then calls initData, which reads the "path" extra. If a copy with the same
 * file name is already in cacheDir, it opens that copy directly. Otherwise a path containing
 * "http" is downloaded with OkGo into cacheDir, and the file is opened in the success callback.
 * displayFile always ends in preOpen followed by openFile, and onDestroy stops the reader.
 */
package com.caltaria.xfw.activity

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.FileUtils
import com.caltaria.xfw.App
import com.caltaria.xfw.R
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

class ActivityTbsReader : AppCompatActivity(), TbsReaderView.ReaderCallback {

    internal var back: ImageView? = null

    internal var title: TextView? = null

    internal var tv_guide_view: LinearLayout? = null

    internal var bt_guide: TextView? = null

    internal var tv_guide_text: TextView? = null

    internal var checkBox: CheckBox? = null


    private var mTbsReaderView: TbsReaderView? = null

    private var mFileName: String = ""

    private var filePath: String = ""

    /**
     * Folder on external storage where downloads are saved and where initData looks for an
     * existing local copy, keyed by mFileName.
     */
    val cacheDir: String =
        Environment.getExternalStorageDirectory().absolutePath + "/temp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_readview)
        App.getInstance().addActivity(this)
        title = findViewById<TextView>(R.id.title)
        back = findViewById<ImageView>(R.id.back)
        tv_guide_view = findViewById<LinearLayout>(R.id.tv_guide_view)
        bt_guide = findViewById<TextView>(R.id.bt_guide)
        tv_guide_text = findViewById<TextView>(R.id.tv_guide_text)
        checkBox = findViewById<CheckBox>(R.id.check)
        title!!.text = intent.getStringExtra("title")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The activity is passed as the ReaderCallback, so reader actions arrive at
        // onCallBackAction.
        mTbsReaderView = TbsReaderView(this, this)
        //获取View的LayoutParams
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        );

        findViewById<RelativeLayout>(R.id.rl_file)!!.addView(mTbsReaderView, layoutParams);
        // Runs after the reader is attached, so displayFile reuses this instance rather than
        // creating a detached one.
        initData()
        back!!.setOnClickListener {
            this.finish()
        }
        Log.e("XFW", "ActivityTbsReader onCreate: ")
    }

    fun initData() {
        // A missing "path" extra comes back as null, and casting null to String throws here before
        // the empty check runs.
        filePath = intent.getSerializableExtra("path") as String
        Log.e("XFW", "文件path:${filePath}")
        if (filePath == "") {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show()
            return
        }
        // The same name both finds the cached copy and names the saved download, so a file fetched
        // once opens from cache next time; for example a/b/report.pdf becomes cacheDir/report.pdf.
        mFileName = FileUtils.getFileName(filePath)
        if (isLocalExist()) {
            val localFile: File = getLocalFile()
            displayFile(localFile)
            return
        }
        // Any path containing "http" counts as a URL; other paths with no cached copy are rejected
        // with a toast.
        if (filePath.contains("http")) {
            downLoadFromNet(filePath)
        } else {
            Toast.makeText(this, "文件链接不合法", Toast.LENGTH_SHORT).show()

        }

    }


    private fun downLoadFromNet(url: String) {
        val file = getCacheFile(url)
        if (file.exists() && file.length() <= 0) {
            file.delete()
        }
        run {
            // The callback writes the response body to cacheDir/mFileName, and onSuccess hands
            // that file to displayFile. A null body falls into displayFile's invalid-path branch.
            val fileCallback: FileCallback = object : FileCallback(cacheDir, mFileName) {
                override fun onSuccess(response: Response<File>?) {
                    displayFile(response?.body())
                }
            }
            OkGo.get<File>(url).execute(fileCallback)
        }
    }

    private fun isLocalExist(): Boolean {
        val file: File = getLocalFile()
        return file.exists()
    }

    private fun getLocalFile(): File {
        return File(cacheDir, mFileName)
    }

    private fun getTbsReaderView(context: Context): TbsReaderView {
        return TbsReaderView(context, this)
    }

    private fun getCacheFile(url: String): File {
        return File(cacheDir + FileUtils.getFileName(url))
    }

    /**
     * Returns the text after the last dot, so "report.final.docx" gives "docx". Empty input, or
     * input with no dot (lastIndexOf gives -1), returns "".
     */
    private fun getFileType(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            return ""
        }
        val i: Int = paramString.lastIndexOf('.')
        if (i <= -1) {
            return ""
        }
        val str: String = paramString.substring(i + 1)
        return str
    }

    fun displayFile(mFile: File?) {

        if (mFile != null && !TextUtils.isEmpty(mFile.toString())) {


            //确保TbsReaderTemp文件夹存在
            val bsReaderTemp = "/storage/emulated/0/TbsReaderTemp"
            // The folder is created here and passed to the reader below as tempPath.
            val bsReaderTempFile = File(bsReaderTemp)
            if (!bsReaderTempFile.exists()) {
                Log.e("xfw", "准备创建/storage/emulated/0/TbsReaderTemp！！")
                val mkdir = bsReaderTempFile.mkdir()
                if (!mkdir) {
                    Log.e("xfw", "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
                }
            }

            // The reader reads the document location from "filePath" and its working folder from
            // "tempPath".
            val bundle: Bundle = Bundle()
            bundle.putString("filePath", mFile.toString())
            bundle.putString(
                "tempPath",
                Environment.getExternalStorageDirectory().toString() + "/" + "TbsReaderTemp"
            )
            if (mTbsReaderView == null) {
                mTbsReaderView = getTbsReaderView(this)
            }
            // The second argument is false. If preOpen returns false for this extension, openFile
            // is skipped and nothing is shown, with no message to the user.
            val bool: Boolean = mTbsReaderView!!.preOpen(
                getFileType(mFile.toString()),
                false
            )
            if (bool) {
                mTbsReaderView?.openFile(bundle)
            }
        } else {
            Log.e("xfw", "文件路径无效！")
        }
    }

    /**
     * Left empty, so reader actions are ignored.
     */
    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader when the activity is destroyed.
        if (mTbsReaderView != null) {
            (mTbsReaderView as TbsReaderView).onStop()
        }
    }

}
