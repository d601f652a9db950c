/*
 * Shows the contract parties of one rental filing so that lessor details can be edited and renters
 * can be added or removed before moving to the next step. onCreate reads the filing id and starts
 * a GET for the sign info. The network callback parses the reply into getRentalSignInfoList and
 * sends messages to a main-thread Handler. What 1 builds the two list adapters from element 0 of
 * that list, and what 2 shows a toast. Lessor rows write picker choices and typed text straight
 * back into their beans. The next button serializes element 0's lessors and renters to JSON, posts
 * them, and opens the following screen with the same list.
 */
package com.caltaria.xfw.activity.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bumptech.glide.Glide;
import com.caltaria.xfw.App;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.NativePlace;
import com.caltaria.xfw.Utils.ToastUtils;
import com.caltaria.xfw.model.RentalSignInfo;
import com.caltaria.xfw.model.sign.GbRentalFilingUser;
import com.caltaria.xfw.okhttp.MyDataCallBack;
import com.caltaria.xfw.okhttp.OkHTTPManger;
import com.caltaria.xfw.view.MyListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most of the state depends on element 0 of getRentalSignInfoList. The adapters, upDate, editData
 * and the renter-add path all read it, so each of them assumes a successful load (handler message
 * 1) has already happened.
 */
public class ActivityBusinessWqOne extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview_qlr)
    MyListView listviewQlr;
    @BindView(R.id.listview_czr)
    MyListView listviewCzr;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.tx_add)
    TextView txAdd;
    private MyAdapter myAdapter;
    private MyAdapterCZR myAdapterCZR;
    /**
     * Built by initProgress in onCreate, shown by getSignInfo, and dismissed on every outcome of
     * that request.
     */
    private ProgressDialog progressDlg;
    /**
     * Read from the launching Intent, with 0 when the extra is missing. It is sent to the server
     * as a decimal string.
     */
    private long filingId;

    List<String> list = new ArrayList<String>();
    /**
     * ID types offered by pvCustomOptions3. Entry 0 is written into a lessor row whose idType is
     * blank, and choosing "其他" switches the row to a free-text field.
     */
    List<String> options3Items = new ArrayList<>(Arrays.asList("居民身份证","港澳台身份证","护照","统一社会信用代码", "其他"));
    /**
     * Holds exactly two entries, and pvCustomOptions4 maps each one to a different countryCodeType
     * label. Entry 0 is the default for a blank countryType.
     */
    List<String> options4Items = new ArrayList<>(Arrays.asList("户籍所在地","国籍"));
    /**
     * Used by pvCustomOptions1; entry 0 fills a blank lessorType, and "其他" opens free-text entry
     * instead of setting the label.
     */
    List<String> options1Items = new ArrayList<>(Arrays.asList("所有权人", "合法委托代理人","其他"));  //出租人类型
    /**
     * Used by pvCustomOptions2, where every entry is stored as chosen with no free-text branch;
     * entry 0 fills a blank category.
     */
    List<String> options2Items = new ArrayList<>(Arrays.asList("本市城镇居民", "本市非城镇居民", "本省外市居民", "外省市个人", "华侨", "香港同胞", "澳门同胞", "台湾同胞", "军人", "外国个人", "企业", "行政事业单位","其他"));//租赁当事人类别


    private List<GbRentalFilingUser> gbRentalFilingUserList = new ArrayList<GbRentalFilingUser>();
    /**
     * These fields hold the renter most recently returned by ActivityBusinessAddCZR.
     * onActivityResult overwrites all of them and then copies them into a new RentersBean.
     */
    private String name = "";
    private String   address = "";
    private String   idNum = "";
    private String   mobile = "";
    private String   idType = "";
    private String   category = "";
    private String   countryCodeType = "";
    private String   countryCode = "";
    private String   countryType = "";
    private String   country = "";
    private String  imgtype = "";//承租人附件文本
    private String  path_FRONT = "";//承租人身份证A面
    private String  path_BACK = "";//承租人身份证B面
    /**
     * Holds the front image path followed by the back image path; the order decides which name
     * suffix each image gets in onActivityResult.
     */
    private ArrayList<String> sfzList;



    /**
     * Read from the returned Intent in onActivityResult, 0 when the extra is absent.
     */
    private int zj_pos ;
    private int gj_pos ;
    private int czrxz_pos ;
    /**
     * A fresh list is made for each returned renter, so every RentersBean keeps its own pair of
     * images.
     */
    private List<RentalSignInfo.IdcardImgBean> imgSMJS_rentaler;
    /**
     * Created in onCreate, so it runs on the main thread. Network callbacks post to it instead of
     * touching views directly.
     */
    private Handler handler = null;
    /**
     * Stays empty until a load with code "10000" replaces it with the parsed list. Only element 0
     * is ever read or written.
     */
    private List<RentalSignInfo> getRentalSignInfoList = new ArrayList<>();
    private List<RentalSignInfo.LessorsBean> lessorsBeanList = new ArrayList<>();
    /**
     * After message 1 this field and MyAdapterCZR's list are the same object, so deletions made in
     * the list and additions from onActivityResult both show up in the next-button count and in
     * upDate.
     */
    private List<RentalSignInfo.RentersBean> rentersBeanList = new ArrayList<>();

    /**
     * Filled by upDate and read by editData. The request body is only complete when editData runs
     * right after upDate's assembly, which is the only place that calls it.
     */
    JSONArray jsonArray_lessors = null;
    JSONArray jsonArray_renters = null;

    JSONArray jsonArray_smj_lessors = null;
    JSONArray jsonArray_smj_renters = null;
    JSONObject jsonObject_OBJ = null;
    JSONObject jsonObject_OBJ_renters = null;
    /**
     * Reused for every image entry in both loops. Each iteration assigns a new object before
     * filling it, so entries already put into an array are not changed afterwards.
     */
    JSONObject jsonObject_smj = null;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl_wq_one);
        ButterKnife.bind(this);
        // The dialog must exist before getSignInfo, because getSignInfo calls show on it straight
        // away.
        initProgress();
        // Registers this screen with the application object's activity list.
        App.getInstance().addActivity(this);
        title.setText("合同当事人");
        filingId = getIntent().getLongExtra("filingId", 0) ;

        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread in onCreate. Adapter creation and toasts therefore run where views may be
        // changed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //拿到json 从jsonObject中取到出租人合承租人 赋值
                        rentersBeanList=getRentalSignInfoList.get(0).getRenters();
                        // The lessor adapter receives element 0's lessors list itself, so picker
                        // and text edits change the objects that upDate later serializes.
                        myAdapter = new MyAdapter(ActivityBusinessWqOne.this,getRentalSignInfoList.get(0).getLessors());
                        myAdapterCZR= new MyAdapterCZR(ActivityBusinessWqOne.this, rentersBeanList);

                        listviewQlr.setAdapter(myAdapter);
                        listviewCzr.setAdapter(myAdapterCZR);
                        break;
                    case 2:
                        // Message 2 carries the text under the "msg" key; getSignInfo and
                        // showMessage both build it this way.
                        ToastUtils.showSingleToast(msg.getData().getString("msg"));
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // Sent last so that the handler and progress dialog exist before any callback can use
        // them.
        getSignInfo(String.valueOf(filingId));
    }


    @OnClick({R.id.back, R.id.tx_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tx_add:
                // Opens the add-renter form. onActivityResult takes the reply when its result code
                // is 10012.
                startActivityForResult(new Intent(this,ActivityBusinessAddCZR.class),10012);
                break;
        }
    }

    /**
     * Displays renters read-only, with their two ID images and a delete button. At most one row is
     * expanded at a time.
     */
    private class MyAdapterCZR extends BaseAdapter {
        /**
         * Records the position of the most recent getView call.
         */
        int pos;
        private Context context;
        private LayoutInflater inflater;
        private ViewHolder holder = null;
        /**
         * Position of the expanded row, or -1 when every row is collapsed.
         */
        private int currentItem = -1;
        /**
         * The list object handed in by the activity, which is rentersBeanList, so changes here
         * change that field's list.
         */
        public List<RentalSignInfo.RentersBean> gbRentalFilingUserList;


        public MyAdapterCZR(Context context, List<RentalSignInfo.RentersBean> gbRentalFilingUserList) {
            this.context = context;
            this.gbRentalFilingUserList = gbRentalFilingUserList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return gbRentalFilingUserList.size();
        }

        @Override
        public Object getItem(int position) {
            return gbRentalFilingUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            pos = position;
            if (convertView == null) {
                // Inflated without a parent, so the root's layout parameters from the XML are not
                // applied. A recycled convertView is reused together with its tagged holder.
                convertView = inflater.inflate(R.layout.add_qlr_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // setNULL turns the literal text "null" into an empty string. The fields after the
            // next two lines are shown as stored, without that mapping.
            holder.tx_name.setText(setNULL(gbRentalFilingUserList.get(position).getName()));
            holder.ed_zhengjianhaoma.setText(setNULL(gbRentalFilingUserList.get(position).getIdNo()));
            holder.ed_gj.setText(gbRentalFilingUserList.get(position).getCountry());
            holder.ed_hjdm.setText(gbRentalFilingUserList.get(position).getCountryCode()); //户籍代码
            holder.ed_adress.setText(gbRentalFilingUserList.get(position).getAddress());
            holder.ed_lxfs.setText(gbRentalFilingUserList.get(position).getMobile());

            holder.tx_idType.setText(gbRentalFilingUserList.get(position).getIdType());
            holder.tx_countryType.setText(gbRentalFilingUserList.get(position).getCountryType());
            holder.tx_category.setText(gbRentalFilingUserList.get(position).getCategory());//租赁当事人类别
            holder.tx_hjdm.setText(gbRentalFilingUserList.get(position).getCountryCodeType()); //户籍代码

            // Index 0 of getIdcardImg() fills the first image slot and index 1 the second; a
            // missing entry leaves its slot empty.
            Glide.with(context).load(gbRentalFilingUserList.get(position).getIdcardImg() != null && gbRentalFilingUserList.get(position).getIdcardImg().size() > 0 ? gbRentalFilingUserList.get(position).getIdcardImg().get(0).getSmjsj() : null).into(holder.bt_addimg1);
            Glide.with(context).load(gbRentalFilingUserList.get(position).getIdcardImg() != null && gbRentalFilingUserList.get(position).getIdcardImg().size() > 1 ? gbRentalFilingUserList.get(position).getIdcardImg().get(1).getSmjsj() : null).into(holder.bt_addimg2);

            // Renter rows show the ID image block and the delete button and hide the property
            // block; MyAdapter sets the opposite visibility for lessor rows.
            holder.view_sfz_img.setVisibility(View.VISIBLE);
            holder.view_fwsyq.setVisibility(View.GONE);
            holder.bt_sub.setVisibility(View.VISIBLE);
            // The tag stores the row position so the shared click listener knows which row was
            // tapped.
            holder.showArea.setTag(position);
            // For example, with currentItem 2 only row 2 shows "收起" and its hidden area, and all
            // other rows show "展开" with the area collapsed.
            if (currentItem == position) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }

            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the expanded row sets currentItem back to -1. Tapping another row
                    // makes it the only expanded one, for example going from 2 to 0.
                    // notifyDataSetChanged then rebinds every row to the new state.
                    int tag = (Integer) view.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }
                    notifyDataSetChanged();
                }
            });

            holder.bt_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener removes the position captured when this row was bound, and the
                    // removal goes into the list shared with rentersBeanList. For example,
                    // deleting row 1 of three leaves the renters that were at 0 and 2, with a
                    // count of 2.
                    gbRentalFilingUserList.remove(position);
                    // This refresh goes through the activity's myAdapterCZR field, which both the
                    // handler and onActivityResult set to the adapter currently on listviewCzr.
                    myAdapterCZR.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views once per inflated row so that recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            EditText ed_zhengjianhaoma;
            EditText ed_gj;//国籍
            EditText ed_hjdm;//户籍代码
            EditText ed_lxfs;
            EditText ed_adress;
            TextView tx_zhankai;
            TextView tx_name;
            TextView tx_lessorType;
            TextView tx_category;
            TextView tx_idType;
            TextView tx_countryType;
            TextView tx_hjdm;
            LinearLayout showArea;
            LinearLayout hideArea;
            LinearLayout  view_sfz_img;
            LinearLayout view_fwsyq;
            ImageView bt_addimg1;
            ImageView bt_addimg2;
            ImageView bt_sub;

            public ViewHolder(View view) {
                ed_zhengjianhaoma = (EditText) view.findViewById(R.id.ed_zhengjianhaoma);
                ed_gj = (EditText) view.findViewById(R.id.ed_gj);
                ed_hjdm = (EditText) view.findViewById(R.id.ed_hjdm);
                ed_lxfs = (EditText) view.findViewById(R.id.ed_lxfs);
                ed_adress = (EditText) view.findViewById(R.id.ed_adress);
                tx_zhankai = (TextView) view.findViewById(R.id.tx_zhankai);
                tx_name = (TextView) view.findViewById(R.id.tx_name);
                tx_lessorType = (TextView) view.findViewById(R.id.tx_lessorType);
                tx_category = (TextView) view.findViewById(R.id.tx_category);
                tx_idType = (TextView) view.findViewById(R.id.tx_idType);
                tx_countryType = (TextView) view.findViewById(R.id.tx_countryType);
                tx_hjdm = (TextView) view.findViewById(R.id.tx_hjdm);
                showArea = (LinearLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
                view_sfz_img = (LinearLayout) view.findViewById(R.id.view_sfz_img);
                view_fwsyq = (LinearLayout) view.findViewById(R.id.view_fwsyq);
                bt_addimg1 =(ImageView) view.findViewById(R.id.bt_addimg1);
                bt_addimg2 =(ImageView) view.findViewById(R.id.bt_addimg2);
                bt_sub =(ImageView) view.findViewById(R.id.bt_sub);
            }
        }
    }
    /**
     * Displays lessor rows that can be edited. Four pickers and three text watchers write changes
     * into the beans of lessorsBeanList. The pickers are shared by all rows, so the pos and holder
     * fields tell each picker which row to update.
     */
    private class MyAdapter extends BaseAdapter {
        int pos;
        private Context context;
        private LayoutInflater inflater;
        /**
         * The holder of the most recently bound row. Type-field taps reset it to the tapped row,
         * because the pickers write into it.
         */
        private ViewHolder holder = null;
        private int currentItem = -1;
        /**
         * Built once in the constructor and reused for every row. Each picker acts on whichever
         * row pos and holder point to when a choice is made.
         */
        private OptionsPickerView pvCustomOptions1, pvCustomOptions2,pvCustomOptions3,pvCustomOptions4;
        TextWatcher textWatcher ; //地址
        TextWatcher textWatcher1 ;
        TextWatcher textWatcher2 ;
        /**
         * The next position whose country and countryCode will be derived from the ID number. It
         * only grows, so each position gets this write at most once.
         */
        private int isLoad = 0;
        private String  lessorType;
        private String  category;
        private String  idType;
        private String  countryType;

        public List<RentalSignInfo.LessorsBean> lessorsBeanList;
        /**
         * The bean of the row being bound; the default values chosen below are written into it.
         */
        RentalSignInfo.LessorsBean lessorsBean ;


        public MyAdapter(Context context, List<RentalSignInfo.LessorsBean> lessorsBeanList) {
            this.context = context;
            this.lessorsBeanList = lessorsBeanList;
            this.inflater = LayoutInflater.from(context);
            // The pickers are built before any getView call, because the type-field listeners set
            // there call show on them.
            initOptionsPicker1();
            initOptionsPicker2();
            initOptionsPicker3();
            initOptionsPicker4();
        }

        @Override
        public int getCount() {
            return lessorsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return lessorsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // pos holds the position of the latest getView call, or of the row whose type field
            // was tapped last. The pickers and the lessorsBean field write to
            // lessorsBeanList.get(pos) and to the holder field.
            pos = position;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.add_qlr_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Lessor rows hide the image block and delete button and show the property block
            // instead.
            holder.view_sfz_img.setVisibility(View.GONE);
            holder.view_fwsyq.setVisibility(View.VISIBLE);
            holder.bt_sub.setVisibility(View.GONE);



            // pos equals position here, since it was set at the top of this call.
            lessorsBean = lessorsBeanList.get(pos);
            holder.tx_lessorType.setText(setNULL(lessorsBeanList.get(position).getLessorType()));
            holder.tx_category.setText(setNULL(lessorsBeanList.get(position).getCategory()));
            holder.tx_idType.setText(setNULL(lessorsBeanList.get(position).getIdType()));
            holder.tx_countryType.setText(setNULL(lessorsBeanList.get(position).getCountryType()));
            holder.tx_hjdm.setText(setNULL(lessorsBeanList.get(position).getCountryCodeType())); //户籍代码
            holder.tx_name.setText(setNULL(lessorsBeanList.get(position).getName()));
            holder.ed_zhengjianhaoma.setText(setNULL(lessorsBeanList.get(position).getIdNo()));
            // Both fields stay empty unless idNo starts with six digits.
            String prefix = idPrefix(lessorsBeanList.get(position).getIdNo());
            // Six digits always fit in an int for parseInt. For example, the prefix "110101" is
            // passed to NativePlace as 110101, and its result fills the ed_gj field.
            holder.ed_gj.setText(prefix.isEmpty() ? "" : NativePlace.getNativePlace(Integer.parseInt(prefix)));
            holder.ed_hjdm.setText(prefix); //户籍代码
            holder.ed_adress.setText(setNULL(lessorsBeanList.get(position).getAddress()));
            holder.ed_lxfs.setText(setNULL(lessorsBeanList.get(position).getMobile()));
            //类型赋值
            if ("".equals(holder.tx_lessorType.getText().toString())) {
                holder.tx_lessorType.setText(options1Items.get(0));
                lessorsBean.setLessorType(options1Items.get(0));
            }
            if ("".equals(holder.tx_category.getText().toString())) {
                holder.tx_category.setText(options2Items.get(0));
                lessorsBean.setCategory(options2Items.get(0));
            }
            if ("".equals(holder.tx_idType.getText().toString())) {
                holder.tx_idType.setText(options3Items.get(0));
                lessorsBean.setIdType(options3Items.get(0));
            }
            if ("".equals(holder.tx_countryType.getText().toString())) {
                holder.tx_countryType.setText(options4Items.get(0));
                lessorsBean.setCountryType(options4Items.get(0));
            }
            if ("".equals(holder.tx_hjdm.getText().toString())) {
                // The label text ends with a colon, but the value stored in the bean has none.
                holder.tx_hjdm.setText("户籍所在地区县代码:");
                lessorsBean.setCountryCodeType("户籍所在地区县代码");
            }
            //取到户籍地址，每个位置只在首次显示时写入
            if (isLoad==pos){
                if (!prefix.isEmpty()) {
                    lessorsBean.setCountry(NativePlace.getNativePlace(Integer.parseInt(prefix)));
                    lessorsBean.setCountryCode(prefix);
                }
                // The same bean object is written back to its own index.
                lessorsBeanList.set(pos,lessorsBean);
                isLoad++;
            }


            //重新定义地址
            if (textWatcher!=null){
                holder. ed_adress.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher writes to the row captured by position when it was made, storing
                    // "" for empty text and the typed text otherwise.
                    if (TextUtils.isEmpty(s)) {
                        lessorsBeanList.get(position).setAddress("");
                    } else {
                        lessorsBeanList.get(position).setAddress(s.toString());
                    }
                    lessorsBeanList.set(position,lessorsBeanList.get(position));
                }
            };
            // The watcher is attached before setText, so the setText below fires afterTextChanged
            // at once and copies the bound address into lessorsBeanList.get(position).
            holder. ed_adress.addTextChangedListener(textWatcher);
            holder. ed_adress.setText(setNULL(lessorsBeanList.get(position).getAddress()));
            //类型名字修改
            if (textWatcher1!=null){
                holder.ed_lessorType.removeTextChangedListener(textWatcher1);
            }
            textWatcher1= new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the custom lessor-type text is cleared, the row switches back to the
                    // picker label and empties it. This acts on the holder field as it stands when
                    // the text changes.
                    if (s.length() == 0) {
                        holder.view_tx_lessorType.setVisibility(View.VISIBLE);
                        holder.ed_lessorType.setVisibility(View.GONE);
                        holder.tx_lessorType.setText("");
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Stores whatever has been typed, including "", as the lessorType of the row
                    // captured at bind time.
                    lessorsBeanList.get(position).setLessorType(s.toString());
                }
            };

            holder.ed_lessorType.addTextChangedListener(textWatcher1);

            // A final copy of this row's holder, so callbacks made in this call keep pointing at
            // this row even after later getView calls reassign the holder field.
            final ViewHolder rowHolder = holder;
            //类型名字修改
            if (textWatcher2!=null){
                holder.ed_idType.removeTextChangedListener(textWatcher2);
            }
            textWatcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the custom ID type is cleared, the free-text field hides, the picker
                    // label returns, and the ID number text turns blue.
                    if (s.length() == 0) {
                        rowHolder.ed_zhengjianhaoma.setTextColor(Color.BLUE);
                        rowHolder.ed_idType.setVisibility(View.GONE);
                        rowHolder.view_tx_idType.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // An empty custom ID type clears both the label and the bean's idType; any
                    // other text is stored as the idType.
                    if (TextUtils.isEmpty(s)) {
                        rowHolder.tx_idType.setText("");
                        lessorsBeanList.get(position).setIdType("");
                    } else {
                        lessorsBeanList.get(position).setIdType(s.toString());
                    }
                }
            };
            holder.ed_idType.addTextChangedListener(textWatcher2);

            holder.showArea.setTag(position);
            if (currentItem == position) {
                holder.tx_zhankai.setText("收起");
                holder.hideArea.setVisibility(View.VISIBLE);
            } else {
                holder.tx_zhankai.setText("展开");
                holder.hideArea.setVisibility(View.GONE);
            }

            holder.showArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (Integer) view.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }

                    notifyDataSetChanged();
                }
            });
            //修改 出租人类型
            holder.tx_lessorType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = position;
                    holder = rowHolder;
                    pvCustomOptions1.show();
                }
            });

            //修改 租赁当事人类别
            holder.tx_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = position;
                    holder = rowHolder;
                    pvCustomOptions2.show();
                }
            });
            // 修改证件类型
            holder.tx_idType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = position;
                    holder = rowHolder;
                    pvCustomOptions3.show();
                }
            });
            //修改户籍所在地数据
            holder.tx_countryType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pos = position;
                    holder = rowHolder;
                    pvCustomOptions4.show();
                }
            });

            return convertView;
        }
        /**
         * Builds the lessor-type picker. Its selection listener updates the label and bean of the
         * row in pos and holder, or switches that row to free-text entry.
         */
        private void initOptionsPicker1() {
            //出租人类型
            pvCustomOptions1 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3,  View v) {
                    Log.e("XFW","" + options1);
                    String tx = options1Items.get(options1);
                    // Choosing "其他" only reveals the text field. The bean keeps its previous
                    // lessorType until textWatcher1 stores what the user types.
                    if ("其他".equals(tx)) {
                        holder.ed_lessorType.setVisibility(View.VISIBLE);
                        holder.view_tx_lessorType.setVisibility(View.GONE);
                    } else {
                        holder.tx_lessorType.setText(tx);
                        // The bean is written back at the same index, so upDate serializes the new
                        // type.
                        RentalSignInfo.LessorsBean bean = lessorsBeanList.get(pos);
                        bean.setLessorType(tx);
                        lessorsBeanList.set(pos,bean);
                    }
                }
            }).
                    setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Refreshes the rows, then returnData passes the wheel's
                                    // current selection to the selection listener above, and the
                                    // dialog closes.
                                    notifyDataSetChanged();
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
            // A single wheel, so the selection listener only uses the first index.
            pvCustomOptions1.setPicker(options1Items);//一级选择器
        }

        private void initOptionsPicker2() {
            //租赁当事人类型
            pvCustomOptions2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3,  View v) {
                    // The chosen category is always stored as it is, with no special case.
                    String category = options2Items.get(options1);
                    holder.tx_category.setText(category);
                    RentalSignInfo.LessorsBean bean = lessorsBeanList.get(pos);
                    bean.setCategory(category);
                    lessorsBeanList.set(pos,bean);
                }
            }).
                    setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    notifyDataSetChanged();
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
            pvCustomOptions2.setPicker(options2Items);//一级选择器
        }

        private void initOptionsPicker3() {
            //证件类型
            pvCustomOptions3 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3,  View v) {
                    String tx = options3Items.get(options1);
                    // The ID number field is cleared on every ID-type choice, including "其他",
                    // before the label or free-text field is updated.
                    holder. ed_zhengjianhaoma.setText("");
                    if ("其他".equals(tx)) {
                        holder.ed_idType.setVisibility(View.VISIBLE);
                        holder.view_tx_idType.setVisibility(View.GONE);
                    } else {
                        holder.tx_idType.setText(tx);
                        RentalSignInfo.LessorsBean bean = lessorsBeanList.get(pos);
                        bean.setIdType(tx);
                        lessorsBeanList.set(pos,bean);
                    }
                }
            }).
                    setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    notifyDataSetChanged();
                                    pvCustomOptions3.returnData();
                                    pvCustomOptions3.dismiss();
                                }
                            });
                        }
                    })
                    .isDialog(true)
                    .setOutSideCancelable(false)
                    .setContentTextSize(30)
                    .setOutSideCancelable(true)
                    .build();
            pvCustomOptions3.setPicker(options3Items);//一级选择器
        }

        private void initOptionsPicker4() {
            //户籍所在地类型
            pvCustomOptions4 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3,  View v) {
                    // Sets countryType, then derives the label and stored countryCodeType from it.
                    String tx = options4Items.get(options1);
                    holder.tx_countryType.setText(tx);
                    RentalSignInfo.LessorsBean bean = lessorsBeanList.get(pos);
                    bean.setCountryType(tx);
                    //把类型给出租人数据库里面
                    if ("国籍".equals(tx)) {
                        holder.tx_hjdm.setText("国籍代码");
                        bean.setCountryCodeType("国籍代码");
                    }else if ("户籍所在地".equals(tx)) {
                        holder.tx_hjdm.setText("户籍所在地的区县代码");
                        bean.setCountryCodeType("户籍所在地的区县代码");
                    }
                    lessorsBeanList.set(pos,bean);
                }
            }).
                    setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    notifyDataSetChanged();
                                    pvCustomOptions4.returnData();
                                    pvCustomOptions4.dismiss();
                                }
                            });
                        }
                    })
                    .isDialog(true)
                    .setOutSideCancelable(false)
                    .setContentTextSize(30)
                    .setOutSideCancelable(true)
                    .build();
            pvCustomOptions4.setPicker(options4Items);//一级选择器
        }
        /**
         * Like the renter holder, but it adds the free-text fields for lessor type and ID type and
         * the containers that swap with them.
         */
        class ViewHolder {
            EditText ed_zhengjianhaoma;
            EditText ed_gj;//国籍
            EditText ed_hjdm;//户籍代码
            EditText ed_lxfs;
            EditText ed_adress;
            EditText ed_lessorType;
            EditText ed_idType;
            TextView tx_name;
            TextView tx_hjdm;
            TextView tx_zhankai;

            LinearLayout showArea;
            LinearLayout hideArea;
            LinearLayout  view_sfz_img;
            LinearLayout view_fwsyq;

            LinearLayout view_tx_lessorType;//类型名字修改界面
            LinearLayout view_tx_idType;//类型名字修改界面


            TextView tx_lessorType;
            TextView tx_category;
            TextView tx_idType;
            TextView tx_countryType;
            ImageView bt_sub;

            public ViewHolder(View view) {
                ed_zhengjianhaoma = (EditText) view.findViewById(R.id.ed_zhengjianhaoma);
                ed_gj = (EditText) view.findViewById(R.id.ed_gj);
                ed_hjdm = (EditText) view.findViewById(R.id.ed_hjdm);
                ed_lxfs = (EditText) view.findViewById(R.id.ed_lxfs);
                ed_adress = (EditText) view.findViewById(R.id.ed_adress);
                ed_lessorType = (EditText) view.findViewById(R.id.ed_lessorType);
                ed_idType = (EditText) view.findViewById(R.id.ed_idType);
                tx_name = (TextView) view.findViewById(R.id.tx_name);
                tx_hjdm = (TextView) view.findViewById(R.id.tx_hjdm);
                tx_zhankai = (TextView) view.findViewById(R.id.tx_zhankai);
                showArea = (LinearLayout) view.findViewById(R.id.layout_showArea);
                hideArea = (LinearLayout) view.findViewById(R.id.hideArea);
                view_sfz_img = (LinearLayout) view.findViewById(R.id.view_sfz_img);
                view_fwsyq = (LinearLayout) view.findViewById(R.id.view_fwsyq);
                view_tx_lessorType = (LinearLayout)view.findViewById(R.id.view_tx_lessorType);
                view_tx_idType = (LinearLayout)view.findViewById(R.id.view_tx_idType);

                tx_lessorType =(TextView) view.findViewById(R.id.tx_lessorType);
                tx_category =(TextView) view.findViewById(R.id.tx_category);
                tx_idType =(TextView) view.findViewById(R.id.tx_idType);
                tx_countryType =(TextView) view.findViewById(R.id.tx_countryType);




                bt_sub =(ImageView) view.findViewById(R.id.bt_sub);
            }
        }
    }
    /**
     * Rebuilds the request body from element 0: one JSON object per lessor and per renter, each
     * with its own array of image entries. It then calls editData to post them.
     */
    private void upDate(){
        try {
            // The fields are pointed at element 0's current lists, so picker edits and renter
            // additions are all included.
            lessorsBeanList = getRentalSignInfoList.get(0).getLessors();
            rentersBeanList = getRentalSignInfoList.get(0).getRenters();
            
            jsonArray_lessors = new JSONArray();
            jsonArray_renters = new JSONArray();
            jsonArray_smj_lessors = new JSONArray();
            jsonArray_smj_renters = new JSONArray();
            //出租人的组装
            for (int i = 0; i <lessorsBeanList.size() ; i++) {
                // Each lessor gets a new image array, so one lessor's images never leak into the
                // next lessor's entry.
                jsonArray_smj_lessors = new JSONArray();
                jsonObject_OBJ = new JSONObject() ;//实例化基本json
                jsonObject_OBJ.put("id",lessorsBeanList.get(i).getId());
                jsonObject_OBJ.put("filingApplyId",lessorsBeanList.get(i).getFilingApplyId());
                // A lessor's type comes from its bean, while renter entries below always use the
                // fixed value "承租人".
                jsonObject_OBJ.put("type",setNULL(lessorsBeanList.get(i).getType()));//类型，承租人 出租人
                jsonObject_OBJ.put("name",setNULL(lessorsBeanList.get(i).getName()));//姓名
                jsonObject_OBJ.put("representType",setNULL(lessorsBeanList.get(i).getRepresentType()));
                jsonObject_OBJ.put("representName",setNULL(lessorsBeanList.get(i).getRepresentName()));
                jsonObject_OBJ.put("idType",setNULL(lessorsBeanList.get(i).getIdType()));//证件类型
                jsonObject_OBJ.put("idNo",setNULL(lessorsBeanList.get(i).getIdNo()));//证件编码
                jsonObject_OBJ.put("mobile",setNULL(lessorsBeanList.get(i).getMobile()));//号码
                jsonObject_OBJ.put("countryType",setNULL(lessorsBeanList.get(i).getCountryType()));//户籍所在地
                jsonObject_OBJ.put("country",setNULL(lessorsBeanList.get(i).getCountry()));
                jsonObject_OBJ.put("countryCodeType",setNULL(lessorsBeanList.get(i).getCountryCodeType()));//户籍所在地地区县代码/国籍代码
                jsonObject_OBJ.put("countryCode",setNULL(lessorsBeanList.get(i).getCountryCode()));//户籍所在地地区县代码/国籍代码code
                jsonObject_OBJ.put("category",setNULL(lessorsBeanList.get(i).getCategory()));//租赁当事人类别
                jsonObject_OBJ.put("address",setNULL(lessorsBeanList.get(i).getAddress()));//地址/通信地址
                jsonObject_OBJ.put("lessorType",setNULL(lessorsBeanList.get(i).getLessorType()));//出租人类型：所有权人、合法委托代理人
                jsonObject_OBJ.put("agentType",setNULL(lessorsBeanList.get(i).getAgentType()));//代理人类型
                jsonObject_OBJ.put("agentName",setNULL(lessorsBeanList.get(i).getAgentName()));
                jsonObject_OBJ.put("agentCountryType",setNULL(lessorsBeanList.get(i).getAgentCountryType()));
                jsonObject_OBJ.put("agentCountry",setNULL(lessorsBeanList.get(i).getAgentCountry()));
                jsonObject_OBJ.put("agentIdType",setNULL(lessorsBeanList.get(i).getAgentIdType()));
                jsonObject_OBJ.put("agentIdNo",setNULL(lessorsBeanList.get(i).getAgentIdNo()));
                jsonObject_OBJ.put("agentAddress",setNULL(lessorsBeanList.get(i).getAgentAddress()));
                jsonObject_OBJ.put("agentMobile",setNULL(lessorsBeanList.get(i).getAgentMobile()));
                jsonObject_OBJ.put("userId",setNULL(lessorsBeanList.get(i).getUserId()));//用户ID
                jsonObject_OBJ.put("cancel",setNULL(lessorsBeanList.get(i).getCancel()));
                jsonObject_OBJ.put("remark",setNULL(lessorsBeanList.get(i).getRemark()));
                jsonObject_OBJ.put("createDate",setNULL(lessorsBeanList.get(i).getCreateDate()));//创建时间

                // A lessor with no image list, or an empty one, is sent with an empty idcardImg
                // array.
                if (lessorsBeanList.get(i).getIdcardImg()!=null&&lessorsBeanList.get(i).getIdcardImg().size()>0){
                    for (int a = 0; a <lessorsBeanList.get(i).getIdcardImg().size() ; a++) {
                        //身份证照片的组装
                        jsonObject_smj = new JSONObject() ;//实例化基本json
                        jsonObject_smj.put("smjmc",lessorsBeanList.get(i).getIdcardImg().get(a).getSmjmc());//图片名字
                        jsonObject_smj.put("smjsj",lessorsBeanList.get(i).getIdcardImg().get(a).getSmjsj());//图片地址
                        jsonArray_smj_lessors.put(jsonObject_smj);
                    }
                }

                jsonObject_OBJ.put("idcardImg", jsonArray_smj_lessors);//名字   图片地址
                jsonArray_lessors.put(jsonObject_OBJ);
            }
            // With no renters the renters array stays empty, although the next button only calls
            // this method after checking that at least one renter exists.
            if (rentersBeanList!=null&&rentersBeanList.size()>0){
                //承租人的组装
                for (int i =0 ; i <rentersBeanList.size() ;i++){
                    jsonArray_smj_renters = new JSONArray();
                    jsonObject_OBJ_renters = new JSONObject() ;//实例化基本json
                    jsonObject_OBJ_renters.put("id",rentersBeanList.get(i).getId());
                    jsonObject_OBJ_renters.put("filingApplyId",rentersBeanList.get(i).getFilingApplyId());
                    jsonObject_OBJ_renters.put("type","承租人");//类型，承租人 出租人
                    jsonObject_OBJ_renters.put("name",setNULL(rentersBeanList.get(i).getName()));//姓名
                    jsonObject_OBJ_renters.put("representType",setNULL(rentersBeanList.get(i).getRepresentType()));
                    jsonObject_OBJ_renters.put("representName",setNULL(rentersBeanList.get(i).getRepresentName()));
                    jsonObject_OBJ_renters.put("idType",setNULL(rentersBeanList.get(i).getIdType()));//证件类型
                    jsonObject_OBJ_renters.put("idNo",setNULL(rentersBeanList.get(i).getIdNo()));//证件编码
                    jsonObject_OBJ_renters.put("mobile",setNULL(rentersBeanList.get(i).getMobile()));//号码
                    jsonObject_OBJ_renters.put("countryType",setNULL(rentersBeanList.get(i).getCountryType()));//户籍所在地
                    jsonObject_OBJ_renters.put("country",setNULL(rentersBeanList.get(i).getCountry()));
                    jsonObject_OBJ_renters.put("countryCodeType",setNULL(rentersBeanList.get(i).getCountryCodeType()));//户籍所在地地区县代码/国籍代码
                    jsonObject_OBJ_renters.put("countryCode",setNULL(rentersBeanList.get(i).getCountryCode()));//户籍所在地地区县代码/国籍代码code
                    jsonObject_OBJ_renters.put("category",setNULL(rentersBeanList.get(i).getCategory()));//租赁当事人类别
                    jsonObject_OBJ_renters.put("address",setNULL(rentersBeanList.get(i).getAddress()));//地址/通信地址
                    jsonObject_OBJ_renters.put("lessorType",setNULL(rentersBeanList.get(i).getLessorType()));//出租人类型：所有权人、合法委托代理人
                    jsonObject_OBJ_renters.put("agentType",setNULL(rentersBeanList.get(i).getAgentType()));//代理人类型
                    jsonObject_OBJ_renters.put("agentName",setNULL(rentersBeanList.get(i).getAgentName()));
                    jsonObject_OBJ_renters.put("agentCountryType",setNULL(rentersBeanList.get(i).getAgentCountryType()));
                    jsonObject_OBJ_renters.put("agentCountry",setNULL(rentersBeanList.get(i).getAgentCountry()));
                    jsonObject_OBJ_renters.put("agentIdType",setNULL(rentersBeanList.get(i).getAgentIdType()));
                    jsonObject_OBJ_renters.put("agentIdNo",setNULL(rentersBeanList.get(i).getAgentIdNo()));
                    jsonObject_OBJ_renters.put("agentAddress",setNULL(rentersBeanList.get(i).getAgentAddress()));
                    jsonObject_OBJ_renters.put("agentMobile",setNULL(rentersBeanList.get(i).getAgentMobile()));
                    jsonObject_OBJ_renters.put("userId",setNULL(rentersBeanList.get(i).getUserId()));//用户ID
                    jsonObject_OBJ_renters.put("cancel",setNULL(rentersBeanList.get(i).getCancel()));
                    jsonObject_OBJ_renters.put("remark",setNULL(rentersBeanList.get(i).getRemark()));
                    jsonObject_OBJ_renters.put("createDate",setNULL(rentersBeanList.get(i).getCreateDate()));//创建时间

                    // Every renter added through onActivityResult carries two image entries: front
                    // first, then back.
                    for (int a = 0; a < rentersBeanList.get(i).getIdcardImg().size(); a++) {
                        //身份证的组合
                        jsonObject_smj = new JSONObject();//实例化基本json
                        jsonObject_smj.put("smjmc", rentersBeanList.get(i).getIdcardImg().get(a).getSmjmc());//图片名字
                        jsonObject_smj.put("smjsj", rentersBeanList.get(i).getIdcardImg().get(a).getSmjsj());//图片地址
                        jsonArray_smj_renters.put(jsonObject_smj);
                    }
                    jsonObject_OBJ_renters.put("idcardImg", jsonArray_smj_renters);//名字   图片地址
                    jsonArray_renters.put(jsonObject_OBJ_renters);
                }
            }
            // Posts the arrays just built. A JSONException above skips this call, and the request
            // is not sent.
            editData();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Wraps the arrays with the record's filingApplyId and id and posts them. The reply is only
     * logged, and the failure callback shows a message.
     */
    private void editData(){
        try {
            // Final so that it can be used inside the callback.
            final JSONObject jsonObject_object = new JSONObject() ;//实例化基本json
            //签约信息
            jsonObject_object.put("lessors",jsonArray_lessors);
            jsonObject_object.put("renters",jsonArray_renters);
            // The wrapper's ids come from element 0, the same record whose lessors and renters
            // were serialized.
            jsonObject_object.put("filingApplyId",getRentalSignInfoList.get(0).getFilingApplyId());
            jsonObject_object.put("id",getRentalSignInfoList.get(0).getId());
            OkHTTPManger.getInstance().postAsynRequireJson2("api/rental/editSignInfo", jsonObject_object, "", new MyDataCallBack() {
                @Override
                public void requestSuccess(Object data) {
                    // A successful reply is only logged; nothing on screen changes.
                    Log.e("XFW", data.toString());

                }
                @Override
                public void onBefore(Request request) {

                }
                @Override
                public void requestFailure(Request request, IOException e) {
                    // Goes through the handler as message 2, so the toast is shown on the main
                    // thread.
                    showMessage("提交失败，请重试");
                }

                @Override
                public void onAfter() {

                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a fresh spinner dialog, dismissing any earlier one first so it is not left on screen.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // Both branches use this activity as context. Before ICS the dialog also forces an inverse
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(ActivityBusinessWqOne.this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("请等待...");// 定义ProgressDialog的消息
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the setCancelable(true) above, so the back key cannot close
        // the spinner.
        progressDlg.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is used only when the result code is 10012. The request code is not checked.
        if (resultCode == 10012){
            name=data.getStringExtra("name");
            address=data.getStringExtra("address");
            idNum=data.getStringExtra("idNum");
            mobile=data.getStringExtra("mobile");
            idType=data.getStringExtra("idType");
            category=data.getStringExtra("category");//租赁当事人类别
            countryCodeType=data.getStringExtra("countryCodeType");
            countryCode=data.getStringExtra("countryCode");
            countryType=data.getStringExtra("countryType");
            country=data.getStringExtra("country");
            // The three index extras default to 0 when the form does not return them.
            zj_pos=data.getIntExtra("zj_pos",0);
            gj_pos=data.getIntExtra("gj_pos",0);
            czrxz_pos=data.getIntExtra("czrxz_pos",0);
            path_FRONT=data.getStringExtra("img_front");
            path_BACK=data.getStringExtra("img_back");

            //sfz 集合的处理 (承租人)
            sfzList=new ArrayList<>();
            imgSMJS_rentaler = new ArrayList<>();
            sfzList.add(path_FRONT);
            sfzList.add(path_BACK);
            for (int a = 0; a<sfzList.size(); a++){
                RentalSignInfo.IdcardImgBean idcardImgBean = new RentalSignInfo.IdcardImgBean();
                // For example, an idNum of "123" gives "123身份证正面.jpg" for the front image and
                // "123身份证反面.jpg" for the back image.
                if (a==0){idcardImgBean.setSmjmc(idNum+"身份证正面.jpg");}else if (a==1){idcardImgBean.setSmjmc(idNum+"身份证反面.jpg");}
                idcardImgBean.setSmjsj(sfzList.get(a));
                imgSMJS_rentaler.add(idcardImgBean);
            }

            //承租人
            RentalSignInfo.RentersBean rentersBean = new RentalSignInfo.RentersBean();
            rentersBean.setName(name);//姓名
            rentersBean.setAddress(address);//地址
            rentersBean.setIdNo(idNum);//身份证号
            rentersBean.setMobile(mobile);//电话
            rentersBean.setIdType(idType);//证件类型
            rentersBean.setCategory(category);//租赁当事人类别
            rentersBean.setCountryCodeType(countryCodeType);//户籍代码/国籍代码类型
            rentersBean.setCountryCode(countryCode);//户籍代码
            rentersBean.setCountryType(countryType);//户籍所在地
            rentersBean.setCountry(country);//国籍
            rentersBean.setIdcardImg(imgSMJS_rentaler);//证件照片

            // Adds the renter to the list that the renter adapter, the next-button check and
            // upDate all read.
            rentersBeanList.add(rentersBean);

            // Element 0 has to exist here, so this path depends on the sign info having loaded.
            RentalSignInfo rentalSignInfo =getRentalSignInfoList.get(0);
            rentalSignInfo.setRenters(rentersBeanList);

            getRentalSignInfoList.set(0,rentalSignInfo);

            // A new adapter over the same list replaces the old one, and the expanded-row state
            // resets to collapsed.
            myAdapterCZR = new MyAdapterCZR(this,rentersBeanList);
            listviewCzr.setAdapter(myAdapterCZR);
        }
    }
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
                // Before any renter exists, including when the load failed and the list is still
                // empty, the user is told to add one and nothing is posted.
                if (rentersBeanList.size()==0){
                    ToastUtils.showSingleToast("至少添加一位承租人信息");
                }else {
                    // upDate posts asynchronously, and the next screen starts without waiting for
                    // the reply.
                    upDate();
                    Intent intent = new Intent(this, ActivityBusinessWqTwo.class);
                    Bundle bundle = new Bundle() ;
                    // The cast works only if the list object at run time is Serializable, as an
                    // ArrayList is.
                    bundle.putSerializable("rentalinfo", (Serializable) getRentalSignInfoList) ;
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

    }

    /**
     * Loads the sign info for one filing. The spinner is shown before the request and dismissed
     * when the request ends.
     */
    private void getSignInfo(String filingId){
        progressDlg.show();//加载提示
        // The server reads the filing id as a string parameter.
        Map<String ,Object> params = new HashMap<>();
        params.put("filingId",filingId);

        OkHTTPManger.getInstance().getAsynBackStringWithParms("api/rental/getSignInfo", params, "" ,new MyDataCallBack() {
            @Override
            public void requestSuccess(Object data) {
                Log.e("XFW",data.toString());
                try {
                    // A reply that is not a JSON object, or that has no "code" key, throws here
                    // and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    String code = jsonObject.getString("code");
                    String msg = null;
                    // "10000" is the success code; any other code only shows the server's msg. A
                    // JSONException shows a load failure message.
                    if ("10000".equals(code)) {
                        // The parsed list replaces the field before message 1 is sent, so the
                        // handler reads the new data.
                        getRentalSignInfoList = RentalSignInfo.getRentalSignInfoList(ActivityBusinessWqOne.this, data.toString());
                        Message msg1 = new Message();
                        msg1.what = 1;
                        handler.sendMessage(msg1);
                        progressDlg.dismiss();
                    } else {
                        Message msg1 = new Message();
                        msg1.what = 2;
                        Bundle bundle = new Bundle();
                        // A failure reply without "msg" throws here before the dismiss below. The
                        // catch then dismisses the dialog and shows the load failure text.
                        msg = jsonObject.getString("msg");
                        bundle.putString("msg", msg);
                        msg1.setData(bundle);
                        handler.sendMessage(msg1);
                        progressDlg.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDlg.dismiss();
                    showMessage("加载失败，请重试");
                }
            }

            @Override
            public void onBefore(Request request) {

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Transport failures dismiss the spinner and report through the same handler path
                // as the other errors.
                progressDlg.dismiss();
                showMessage("加载失败，请重试");
            }

            @Override
            public void onAfter() {

            }
        });
    };

    /**
     * Can be called from any thread, because the text is passed to the main-thread handler and
     * shown there as a toast.
     */
    private void showMessage(String text) {
        Message msg1 = new Message();
        msg1.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        msg1.setData(bundle);
        handler.sendMessage(msg1);
    }

    /**
     * Returns the first six characters when the ID number starts with six digits, and ""
     * otherwise. For example, "110101199001011234" gives "110101", while "A12345", "12345" and
     * null each give "".
     */
    private String idPrefix(String idNo) {
        return idNo != null && idNo.matches("\\d{6}.*") ? idNo.substring(0, 6) : "";
    }

    /**
     * Only the literal text "null" becomes "". A real null passes through unchanged, and so does
     * any other string.
     */
    private String setNULL(String name) {
        if ("null".equals(name)) {
            name = "";
        }
        return name;
    }
}
