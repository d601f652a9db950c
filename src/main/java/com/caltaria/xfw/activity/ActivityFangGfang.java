/*
 * Gathers one housing listing request and hands it to ActivityFgfUpload2. Two wheel pickers turn a
 * chosen label into the codes fwxz and sqsx, and three text fields give the certificate number,
 * address and unit. A list holds one row of name, ID and phone per applicant. The rows are backed
 * by personlist, while personList collects each row's Person the first time any of its fields gets
 * text, so both lists share the same objects and edits show in both. onCreate must bind views
 * before init seeds the first row and before the pickers are built, because the click handler
 * shows the pickers and the next button reads every field into one Bundle.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.content.Intent;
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
import com.caltaria.xfw.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房改房
 */
public class ActivityFangGfang extends AppCompatActivity {
    /**
     * Labels for the property type wheel; initCustomOptionPicker fills them and its select
     * listener looks up the chosen index here.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Labels for the request type wheel, filled and read the same way by initCustomOptionPicker2.
     */
    private List<String> options2Items = new ArrayList<>();
    /**
     * Built in initCustomOptionPicker and shown when tx_fwxj_name is tapped; pvCustomOptions1
     * pairs the same way with initCustomOptionPicker2 and tx_sqsx_name.
     */
    OptionsPickerView pvCustomOptions;
    OptionsPickerView pvCustomOptions1;
    public MyAdapter adapter;
    /**
     * Code 1, 2 or 3 set from the wheel's label; its default 1 matches the label init writes into
     * txFwxjName.
     */
    private int fwxz = 1;//房屋性质，房改房
    /**
     * Same scheme for the request type, with default 1 matching the label init writes into
     * txSqsxName.
     */
    private int sqsx = 1;//申请事宜
    /**
     * Nothing in this class assigns it again, so it is sent on as 0.
     */
    private int sqbj = 0;//上市标记
    /**
     * sfdw, qszh and zl are read from their EditTexts only when bt_next is tapped.
     */
    private String sfdw = "";//上市单位
    private String qszh = "";//权属证号
    private String zl = "";//房屋坐落地址
    private String ywbh = "";//业务编号
    /**
     * Applicants to send on. Each Person enters here the first time one of its row's fields
     * becomes non-empty, so the order follows first typing, not row order. Example: typing into
     * row 1 and then row 0 gives [row 1's Person, row 0's Person].
     */
    List<Person> personList = new ArrayList<>();
    String name = "";
    String id = "";
    String phone = "";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_fwxj_name)
    TextView txFwxjName;
    @BindView(R.id.bt_add_item)
    FrameLayout btAddItem;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ed_location)
    EditText edLocation;
    @BindView(R.id.ed_unit_name)
    EditText edUnitName;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.img_dian1)
    ImageView imgDian1;
    @BindView(R.id.bt_next)
    FrameLayout btNext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_sqsx_name)
    TextView txSqsxName;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * Read in onCreate from SPUtils under "token", with "" when none is stored.
     */
    String token = "";//token

    /**
     * This is the row whose Person was last added to personList. It starts at -1 before any row
     * has been added.
     */
    int realpos = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanggaifang);
        // bind must come before init and the pickers, as both write to the bound views.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        token= SPUtils.get(this,"token","").toString();
        title.setText("已购公房上市申请");

        init();
        initCustomOptionPicker();
        initCustomOptionPicker2();
        // Messages with what 1 are taken and nothing is done with them; others fall to Handler's
        // default handling.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        break;
                        default:
                            super.handleMessage(msg);
                }

            }
        };
    }

    /**
     * Puts the default labels in place, seeds one blank applicant row and one image entry, and
     * wires the add-row button to the adapter.
     */
    private void init(){
        txFwxjName.setText("房改房");
        txSqsxName.setText("已购公有住房上市情况核实");

        // The blank Person goes into personlist, the adapter's list, not personList, so it reaches
        // the next screen only after text is typed into its row.
        Person penrsonObj = new Person();
        penrsonObj.syqrlxdh = "";
        penrsonObj.syqrxm = "";
        penrsonObj.syqrzjhm = "";
        personlist.add(penrsonObj);

        // A single image entry with empty url and clmc 0; bt_next sends imgURLList as it stands.
        ImgURL imgURL = new ImgURL();
        imgURL.url = "";
        imgURL.clmc = 0;
        imgURLList.add(imgURL);

        adapter = new MyAdapter(this,personlist);
        listview.setAdapter(adapter);

        // This replaces the click listener ButterKnife set on bt_add_item during bind, so taps
        // there append a row through the adapter.
        btAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.addItem();
            }
        });

    }


    @OnClick({R.id.back,R.id.bt_add_item,R.id.bt_next,R.id.tx_fwxj_name,R.id.tx_sqsx_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_fwxj_name:
                pvCustomOptions.show();
                break;
            case R.id.tx_sqsx_name:
                pvCustomOptions1.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                // The text fields are read here rather than through watchers, so whatever they
                // hold at this tap is what gets sent.
                qszh = edNumber.getText().toString();
                zl = edLocation.getText().toString();
                sfdw = edUnitName.getText().toString();
                Intent intent = new Intent(ActivityFangGfang.this,ActivityFgfUpload2.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sqsx",sqsx);
                bundle.putInt("fwxz",fwxz);
                bundle.putInt("sqbj",sqbj);
                bundle.putString("sfdw",sfdw);
                bundle.putString("qszh",qszh);
                bundle.putString("zl",zl);
                bundle.putString("sfdw",sfdw);
                // personList, not personlist, is sent, so rows never typed into, including the
                // seeded first row, are left out.
                bundle.putSerializable("personList", (Serializable) personList);
                bundle.putSerializable("imgURLList", (Serializable) imgURLList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 自定义选项 房屋性质
     * 添加额外布局，可以结束pickerview
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Builds the property type wheel as a dialog with a custom layout whose tv_finish view
        // confirms the choice.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e("XFW", options1 + "");
                // options1 is the wheel index into options1Items; picking the second label, for
                // example, shows that label and sets fwxz to 2.
                String tx = options1Items.get(options1);
                txFwxjName.setText(tx);
                if("房改房".equals(tx)){
                    fwxz = 1;
                }else if("全额集资房".equals(tx)){
                    fwxz = 2;
                }else if("已上市交易的已购公有住房".equals(tx)){
                    fwxz = 3;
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
                                // returnData passes the wheel's current position to
                                // onOptionsSelect, which sets the label and code, and only then is
                                // the dialog closed.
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
        // The labels are added after build but before setPicker; the listener reads the list only
        // when a choice is made. Positions 0, 1, 2 map to fwxz 1, 2, 3.
        options1Items.add("房改房");
        options1Items.add("全额集资房");
        options1Items.add("已上市交易的已购公有住房");
        pvCustomOptions.setPicker(options1Items);
    }


    /**
     * 自定义选项 申请事宜
     * 添加额外布局，可以结束pickerview
     */
    private void initCustomOptionPicker2() {//条件选择器初始化，自定义布局
        // Works like the first wheel, but sets sqsx and txSqsxName from options2Items.
        pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used since the wheel has one column; the third label, for
                // example, sets sqsx to 3.
                String tx = options2Items.get(options1);
                txSqsxName.setText(tx);
                if("已购公有住房上市情况核实".equals(tx)){
                    sqsx = 1;
                }else if("已购公有住房公摊面积核定".equals(tx)){
                    sqsx = 2;
                }else if("已购公有住房上市情况核实+已购公有住房公摊面积核定".equals(tx)){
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
        // The order here fixes the index-to-code mapping: positions 0, 1, 2 give sqsx 1, 2, 3.
        options2Items.add("已购公有住房上市情况核实");
        options2Items.add("已购公有住房公摊面积核定");
        options2Items.add("已购公有住房上市情况核实+已购公有住房公摊面积核定");
        pvCustomOptions1.setPicker(options2Items);
    }

    /**
     * Compares by reference, not equals, so a Person with the same name, ID and phone as another
     * still counts as absent.
     */
    private boolean containsPerson(Person p) {
        for (Person q : personList) {
            if (q == p) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first entry that is the very same object and stops; if p is not there,
     * personList is left as it is.
     */
    private void removePerson(Person p) {
        for (int i = 0; i < personList.size(); i++) {
            if (personList.get(i) == p) {
                personList.remove(i);
                return;
            }
        }
    }

    /**
     * Shows one editable row per Person in personlist and writes typed text straight back into
     * that Person.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        /**
         * This is the same list object init passed in, so rows added or removed here change the
         * activity's personlist too.
         */
        public List<Person> personlist;


        public MyAdapter(Context context, List<Person> personlist){
            this.context = context;
            this.personlist = personlist;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Appends a fresh Person and refreshes the list so the new row appears; the Person joins
         * personList only once something is typed in its row.
         */
        public void addItem(){
            Person penrsonObj = new Person();
            personlist.add(penrsonObj);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return personlist.size();
        }

        /**
         * Returns the position itself rather than the Person; rows read their Person from
         * personlist directly.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        int pos;
        /**
         * Binds a row to a possibly recycled view. Old watchers come off, the fields show this
         * row's Person, then new watchers for this Person go on.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            pos = position;
            ViewHolder viewHolder = null;
            // A new view gets a ViewHolder stored as its tag; a recycled one reuses the holder
            // from its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fgf_item_layout,null);
                viewHolder = new ViewHolder(convertView,position);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // Row 0 hides its button, so the first applicant row can't be removed; every other
            // row's button removes that row.
            if(position==0){
                viewHolder.bt_add_item.setVisibility(View.GONE);
            }else{
                viewHolder.bt_add_item.setVisibility(View.VISIBLE);
            }
            //当前行的申请人对象
            final Person itemObj = personlist.get(position);

            // Watchers from the row this view showed before must come off first, or the setText
            // calls below would write this row's text into that earlier Person. The tag holds a
            // TextWatcher only after an earlier getView, so the Integer tag set by ViewHolder
            // fails the check.
            if (viewHolder.ed_name.getTag() instanceof TextWatcher) {
                viewHolder.ed_name.removeTextChangedListener((TextWatcher) viewHolder.ed_name.getTag());
            }
            if (viewHolder.ed_phone.getTag() instanceof TextWatcher) {
                viewHolder.ed_phone.removeTextChangedListener((TextWatcher) viewHolder.ed_phone.getTag());
            }

            if (viewHolder.ed_id.getTag() instanceof TextWatcher) {
                viewHolder.ed_id.removeTextChangedListener((TextWatcher) viewHolder.ed_id.getTag());
            }

            // No watcher is attached while these run, so merely showing a row never adds its
            // Person to personList.
            viewHolder.ed_name.setText(itemObj.getSyqrxm());
            viewHolder.ed_phone.setText(itemObj.getSyqrlxdh());
            viewHolder.ed_id.setText(itemObj.getSyqrzjhm());


            //姓名
            TextWatcher nameWather = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                        // Clearing a field empties that value but leaves the Person in personList;
                        // only the row's remove button takes it out.
                        if(TextUtils.isEmpty(editable)){
                            itemObj.setSyqrxm("");
                        }else{
                            itemObj.setSyqrxm(editable.toString());
                            // The first edit in a row appends this row's Person unless it is
                            // already in personList. Later edits change that same object.
                            if (!containsPerson(itemObj)) {
                                personList.add(itemObj);
                                realpos = position;
                            }
                        }
                }
            };
            //证件号
            TextWatcher idWather = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This follows the same add-once rule as the name watcher.
                    if(TextUtils.isEmpty(editable)) {
                        itemObj.setSyqrzjhm("");
                    }else {
                        itemObj.setSyqrzjhm(editable.toString());
                        if (!containsPerson(itemObj)) {
                            personList.add(itemObj);
                            realpos = position;
                        }
                    }
                }
            };
            //手机
            TextWatcher phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This follows the same add-once rule as the name watcher.
                    if(TextUtils.isEmpty(editable)) {
                        itemObj.setSyqrlxdh("");
                    }else{
                        itemObj.setSyqrlxdh(editable.toString());
                        if (!containsPerson(itemObj)) {
                            personList.add(itemObj);
                            realpos = position;
                        }
                    }
                }
            };
            // Attached only after setText, so showing the row's stored text does not fire them.
            viewHolder.ed_name.addTextChangedListener(nameWather);
            viewHolder.ed_id.addTextChangedListener(idWather);
            viewHolder.ed_phone.addTextChangedListener(phoneWatcher);

            // The watcher is kept in the tag so the next getView on this recycled view can find
            // and remove it.
            viewHolder.ed_name.setTag(nameWather);
            viewHolder.ed_id.setTag(idWather);
            viewHolder.ed_phone.setTag(phoneWatcher);


            // position is the value captured for this binding. notifyDataSetChanged below rebinds
            // every row, so later clicks use fresh positions.
            viewHolder.bt_add_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In a row, bt_add_item removes that row from personlist and its Person from
                    // personList.
                    removePerson(personlist.remove(position));
                    // Redraws the list so rows after the removed one shift up and are bound again
                    // with new positions.
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }


        /**
         * Holds the four views of one row, looked up once per inflated view.
         */
        class ViewHolder{
            EditText ed_name;
            EditText ed_id;
            EditText ed_phone;
            FrameLayout bt_add_item;

            public ViewHolder(View convertView,int position){
                ed_name = (EditText)convertView.findViewById(R.id.ed_name);
                ed_id = (EditText)convertView.findViewById(R.id.ed_id);
                ed_phone = (EditText)convertView.findViewById(R.id.ed_phone);
                bt_add_item = (FrameLayout)convertView.findViewById(R.id.bt_add_item);

                // These Integer tags are placeholders: getView's instanceof TextWatcher checks
                // skip them, and its setTag calls overwrite them.
                ed_name.setTag(position);
                ed_id.setTag(position);
                ed_phone.setTag(position);
            }

        }
    }



    List<FGFDetail> list = new ArrayList<>();
    //所有申请人对象信息
    List<Person> personlist = new ArrayList<>();
    //图片对象集合
    List<ImgURL> imgURLList = new ArrayList<>();

    /**
     * Assigned in onCreate and null until then.
     */
    Handler handler = null;






}
