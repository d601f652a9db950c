/*
 * Loads one business record from api/gfss/detail by the ywbh extra and parses it into FGFDetail
 * items. It then posts message 1 to a main-thread Handler, and init() fills the form from the
 * first item. The sqsx and fwxz codes appear as text labels and can be changed through two option
 * pickers. MyAdapter renders personlist as editable rows whose focus listeners write edits back
 * through saveEditData. The next button gathers the form text, the codes and the three lists into
 * a Bundle for ActivityFgfUpload2.
 */
package com.caltaria.xfw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.model.FGFDetail;
import com.caltaria.xfw.model.ImgURL;
import com.caltaria.xfw.model.Person;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one business record, keyed by the "ywbh" extra. It loads the record, shows it,
 * lets the user edit it only when "type" is "申请", and hands every value on to ActivityFgfUpload2.
 */
public class ActivityFangGfang1 extends AppCompatActivity {
    /**
     * The codes 1 to 3 map to the three labels set in init() and to the entries of options1Items,
     * in the same order.
     */
    private int fwxz = 1;//房屋性质：1为房改房，2为全额集资房，3为已上市交易的已购公有住房
    /**
     * Matched against the three entries of options2Items: 1 and 2 are the single checks and 3 is
     * both combined.
     */
    private int sqsx = 1;//1是上市住房，2是公有面积，3是两个都有
    /**
     * Nothing on this screen changes it, so it is forwarded as 0.
     */
    private int sqbj = 0;//申请标记
    /**
     * These four strings are filled from the EditTexts only when bt_next is pressed, except ywbh,
     * which comes from the launching intent.
     */
    private String sfdw = "";
    private String qszh = "";
    private String zl = "";
    private String ywbh = "";
    @BindView(R.id.tx_sqsx_name)
    TextView txSqsxName;
    @BindView(R.id.tx_fwxj_name)
    TextView txFwxjName;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_unit_name)
    EditText edUnitName;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_location)
    EditText edLocation;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.bt_next)
    FrameLayout btNext;

    /**
     * Hold the last text seen by each row field's focus listener.
     */
    String name = "", id = "", phone = "";
    public MyAdapter adapter;
    private ProgressDialog progressDlg;
    String token = "";
    String type = "";
    String htyj = "";

    @BindView(R.id.tx_htyj)
    TextView txHtyj;
    @BindView(R.id.view_htyj)
    LinearLayout viewHtyj;

    /**
     * Row index last written by saveEditData; starting at -1 makes the first call take the
     * range-checked branch.
     */
    int realpos=-1;
    /**
     * Built in onCreate on the main thread, so message 1 runs init() on that thread's looper.
     */
    Handler handler=null;
    /**
     * Parsed records from the detail response; init() reads only the first one.
     */
    List<FGFDetail> list=new ArrayList<>();
    /**
     * Replaced in init() by the first record's owner list, which MyAdapter shares by reference.
     */
    List<Person> personlist=new ArrayList<>();
    List<ImgURL> imgURLList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanggaifang1);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // Saved login token, defaulting to an empty string, sent with the detail request.
        token = SPUtils.get(ActivityFangGfang1.this,"token","").toString();
        ywbh=getIntent().getStringExtra("ywbh");
        type=getIntent().getStringExtra("type");
        htyj=getIntent().getStringExtra("htyj");
        title.setText("业务详情");
        initProgress();
        initCustomOptionPicker();
        initCustomOptionPicker2();

        // Only an exact empty string hides the return-opinion panel; any other value is shown
        // after the "回退意见:" prefix.
        if(!"".equals(htyj)){
            txHtyj.setText("回退意见:"+htyj);
            viewHtyj.setVisibility(View.VISIBLE);
        }else{
            viewHtyj.setVisibility(View.GONE);
        }

        // Without a ywbh no request is made, and the form keeps its default codes and blank
        // fields.
        if(ywbh!=null){
            getData();
        }
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:init();break;
                    default:super.handleMessage(msg);break;
                }

            }
        };

    }
    private void initProgress() {
        // Dismisses any earlier dialog before a new one replaces the reference.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // Setup the progress dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Both API branches use the holo light theme; only the older branch also forces the
            // inverse background.
            progressDlg = new ProgressDialog(ActivityFangGfang1.this, ProgressDialog.THEME_HOLO_LIGHT);
        } else {
            progressDlg = new ProgressDialog(ActivityFangGfang1.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("请等待...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the earlier setCancelable(true), so the back key cannot
        // dismiss the spinner.
        progressDlg.setCancelable(false);
    }

    private void getData(){
        progressDlg.show();
       Map<String ,String > map=new HashMap<>();
        // ywbh is already a String here, so String.valueOf passes it through unchanged.
        map.put("ywbh",String.valueOf(ywbh));
        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/gfss/detail", map, token, new MyDataCallBack() {
            @Override
            public void requestSuccess(Object result) {
                Log.e("XFW", result.toString());
                try {
                    JSONObject obj = new JSONObject(result.toString());
                  // Replaces list with the parsed records before the message is sent, so init()
                  // sees the new data.
                  list = FGFDetail.getFGFDetailList(ActivityFangGfang1.this, obj);
                    Message message = new Message();
                    message.what = 1;
                    // Message 1 is the only what-value the handler acts on; it calls init().
                    handler.sendMessage(message);
                    progressDlg.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error or request failure the spinner is closed and the form is
                    // left as it was.
                    progressDlg.dismiss();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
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

    private void init(){
        // Only the type "申请" leaves the form editable; any other value, null included, locks the
        // three fields and makes the add button and both picker labels unclickable.
        if("申请".equals(type)){
            btAddItem.setVisibility(View.VISIBLE);
        }else{
            edLocation.setEnabled(false);
            edLocation.setFocusable(false);
            edLocation.setKeyListener(null);
            edNumber.setEnabled(false);
            edNumber.setFocusable(false);
            edNumber.setKeyListener(null);
            edUnitName.setEnabled(false);
            edUnitName.setFocusable(false);
            edUnitName.setKeyListener(null);
            btAddItem.setClickable(false);
            txFwxjName.setClickable(false);
            txSqsxName.setClickable(false);
            btAddItem.setVisibility(View.GONE);
        }

        // With no records nothing is filled and no adapter is set, so the list stays empty.
        if(list==null||list.size()==0){

        }else{
            // The text fields are filled from the first record only.
            edLocation.setText(list.get(0).getZl());
            edNumber.setText(list.get(0).getQszh());
            edUnitName.setText(list.get(0).getSfdw());
            personlist=list.get(0).getSyqrxxArrayList();
            imgURLList=list.get(0).getTpArrayList();
            sqsx=list.get(0).getSqsx();
            fwxz=list.get(0).getFwxz();

            // A code outside 1 to 3 leaves the label's existing text.
            if(sqsx==1){
                txSqsxName.setText("已购公有住房上市情况核实");
            }else if(sqsx==2){
                txSqsxName.setText("已购公有住房公摊面积核定");
            }else if(sqsx==3){
                txSqsxName.setText("已购公有住房上市情况核实+已购公有住房公摊面积核定");
            }
            if(fwxz==1){
                txFwxjName.setText("房改房");
            }else if(fwxz==2){
                txFwxjName.setText("全额集资房");
            }else if(fwxz==3){
                txFwxjName.setText("已上市交易的已购公有住房");
            }
            // The adapter gets the same list object, so row edits, additions and removals change
            // the personlist later put in the Bundle.
            adapter = new MyAdapter(ActivityFangGfang1.this, personlist,type);
            listview.setAdapter(adapter);

            // setOnClickListener replaces the listener ButterKnife bound for bt_add_item, so after
            // a record loads each tap appends a Person with empty name, ID and phone.
            btAddItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Person p = new Person();
                    p.syqrlxdh = "";
                    p.syqrxm = "";
                    p.syqrzjhm = "";
                    adapter.personlist.add(p);
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }

    @OnClick({R.id.back, R.id.bt_next,R.id.tx_sqsx_name,R.id.tx_fwxj_name,R.id.bt_add_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Empty on purpose because init() installs the add-row listener; this case runs only
            // until a record has loaded.
            case R.id.bt_add_item:

                break;
            case R.id.back:
                finish();
                break;
            case R.id.tx_sqsx_name:

                // tx_sqsx_name opens the sqsx picker (pvCustomOptions1) and tx_fwxj_name opens the
                // fwxz picker (pvCustomOptions).
                pvCustomOptions1.show();
                break;
            case R.id.tx_fwxj_name:

                pvCustomOptions.show();
                break;
            case R.id.bt_next:
                // The text is read at tap time, so whatever is in the fields now, edited or not,
                // is what gets forwarded.
                qszh = edNumber.getText().toString();
                zl = edLocation.getText().toString();
                sfdw = edUnitName.getText().toString();

                Intent intent = new Intent(ActivityFangGfang1.this, ActivityFgfUpload2.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sqsx", sqsx);
                bundle.putInt("fwxz", fwxz);
                bundle.putInt("sqbj", sqbj);
                bundle.putString("sfdw", sfdw);
                bundle.putString("qszh", qszh);
                bundle.putString("zl", zl);
                bundle.putString("sfdw", sfdw);
                bundle.putString("ywbh", ywbh);
                bundle.putString("type", type);
                // The casts need the list objects to implement Serializable, which ArrayList does.
                bundle.putSerializable("personList", (Serializable) personlist);
                bundle.putSerializable("imgURLList", (Serializable) imgURLList);
                bundle.putSerializable("FGFDetail",(Serializable) list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Renders one row per Person and reads the screen's type to decide whether rows are editable
     * and removable.
     */
    private class MyAdapter extends BaseAdapter {

        public List<Person> personlist;
        private LayoutInflater inflater;
        private Context context;
        int pos;
        String type;

        public MyAdapter(Context ctx, List<Person> personlist, String type) {
            context = ctx;
            this.type=type;
            this.personlist = personlist;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return personlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the Person at it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Records the position most recently bound.
            pos = position;
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.fgf_item_layout, null);
                holder = new ViewHolder(convertView, position);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

                // Recycled views keep their old tags, so each bind re-tags the fields with the row
                // now shown; the focus listeners read this tag to pick the row to save.
                holder.ed_name.setTag(position);
                holder.ed_id.setTag(position);
                holder.ed_phone.setTag(position);
                holder.ed_name.setText(personlist.get(position).getSyqrxm());
                holder.ed_phone.setText(personlist.get(position).getSyqrlxdh());
                holder.ed_id.setText(personlist.get(position).getSyqrzjhm());

            // The first row never shows its remove button, so at least that row stays in the list
            // unless it is removed by other means.
            if(position==0){
                holder.bt_add_item.setVisibility(View.GONE);
            }else{
                holder.bt_add_item.setVisibility(View.VISIBLE);
            }
            // Outside "申请" every row field is locked and the remove button is hidden, overriding
            // the visibility chosen just above.
            if(!"申请".equals(type)){
                holder.ed_name.setEnabled(false);
                holder.ed_name.setFocusable(false);
                holder.ed_name.setKeyListener(null);
                holder.ed_phone.setEnabled(false);
                holder.ed_phone.setFocusable(false);
                holder.ed_phone.setKeyListener(null);
                holder.ed_id.setEnabled(false);
                holder.ed_id.setFocusable(false);
                holder.ed_id.setKeyListener(null);
                holder.bt_add_item.setVisibility(View.GONE);
            }

            // A fresh listener is set on every bind, capturing this position. Removing a row
            // shifts the later rows down, and notifyDataSetChanged rebinds them so their tags and
            // listeners get the new positions.
            holder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    personlist.remove(position);
                    ActivityFangGfang1.this.adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            EditText ed_id;
            EditText ed_name;
            EditText ed_phone;
            FrameLayout bt_add_item;

            /**
             * Focus listeners are attached once per inflated view, but each reads the view's tag
             * when the event fires, so the position passed to the constructor matters only until
             * the first re-tag.
             */
            public ViewHolder(View view, int position) {
                ed_name = (EditText) view.findViewById(R.id.ed_name);
                ed_id = (EditText) view.findViewById(R.id.ed_id);
                ed_phone = (EditText) view.findViewById(R.id.ed_phone);
                bt_add_item = (FrameLayout) view.findViewById(R.id.bt_add_item);
                ed_name.setTag(position);
                ed_id.setTag(position);
                ed_phone.setTag(position);

                // Focus-change events fire on both gaining and losing focus, and each one saves
                // all three fields of the row together.
                ed_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        name = ed_name.getText().toString();
                        ((ActivityFangGfang1) context).saveEditData((Integer) v.getTag(), ed_name.getText().toString(), ed_id.getText().toString(), ed_phone.getText().toString());
                    }
                });

                ed_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        id = ed_id.getText().toString();
                        ((ActivityFangGfang1) context).saveEditData((Integer) v.getTag(), ed_name.getText().toString(), ed_id.getText().toString(), ed_phone.getText().toString());
                    }
                });
                ed_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        phone = ed_phone.getText().toString();
                        ((ActivityFangGfang1) context).saveEditData((Integer) v.getTag(), ed_name.getText().toString(), ed_id.getText().toString(), ed_phone.getText().toString());
                    }
                });

            }

        }

    }

    /**
     * Stores the edited name, ID and phone as a new Person, set into personlist at pos.
     */
    public void saveEditData(int pos, String name, String id, String phone) {
        // A new Person replaces the stored object rather than updating the old one in place.
        Person p=new Person();
        p.syqrxm = name;
        p.syqrzjhm = id;
        p.syqrlxdh = phone;

        // Example with two rows and realpos -1: focus leaving row 1 gives pos 1, which is below
        // the size of 2, so row 1 is set and realpos becomes 1. The next event from row 1 takes
        // the else branch and sets the row without the range check.
        if(realpos!=pos){
            if(pos<personlist.size()){
                personlist.set(pos,p);
            }
            realpos=pos;
        }else{
            personlist.set(pos,p);
        }

    }


    OptionsPickerView pvCustomOptions;
    OptionsPickerView pvCustomOptions1;

    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();

    private void initCustomOptionPicker() {
        // options1 indexes options1Items, and the chosen label is matched back to its fwxz code.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("XFW", options1 + "");
                String tx = options1Items.get(options1);
                txFwxjName.setText(tx);
                if ("房改房".equals(tx)) {
                    fwxz = 1;
                } else if ("全额集资房".equals(tx)) {
                    fwxz = 2;
                } else if ("已上市交易的已购公有住房".equals(tx)) {
                    fwxz = 3;
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's tv_finish button commits the current wheel position
                        // through returnData, which triggers onOptionsSelect, and then closes the
                        // dialog.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(30)
                .setOutSideCancelable(true)
                .build();

        // The items are added after build() and handed over through setPicker; calling this method
        // again would append a second set of the three labels.
        options1Items.add("房改房");
        options1Items.add("全额集资房");
        options1Items.add("已上市交易的已购公有住房");
        pvCustomOptions.setPicker(options1Items);//一级选择器
    }

    private void initCustomOptionPicker2() {
        // Mirrors initCustomOptionPicker but sets sqsx from options2Items and updates txSqsxName.
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                txSqsxName.setText(tx);
                // Matching is by exact label text; the three labels are the same strings added to
                // options2Items below.
                if ("已购公有住房上市情况核实".equals(tx)) {
                    sqsx = 1;
                } else if ("已购公有住房公摊面积核定".equals(tx)) {
                    sqsx = 2;
                } else if ("已购公有住房上市情况核实+已购公有住房公摊面积核定".equals(tx)) {
                    sqsx = 3;
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commits the selection before dismissing; dismissing alone would
                                // close the dialog without changing sqsx.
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

        // The order of these labels sets the wheel index that onOptionsSelect receives as
        // options1.
        options2Items.add("已购公有住房上市情况核实");
        options2Items.add("已购公有住房公摊面积核定");
        options2Items.add("已购公有住房上市情况核实+已购公有住房公摊面积核定");
        pvCustomOptions1.setPicker(options2Items);//一级选择器
    }

}
