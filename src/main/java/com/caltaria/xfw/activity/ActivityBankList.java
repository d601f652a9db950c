/*
 * Shows a fixed list of banks, each an icon and a name, and hands the tapped bank's name back to
 * the activity that started this one. onCreate binds the views, then getData fills banksList, and
 * only after that initview wraps the same list in a BanksAdaoper, so the adapter sees every entry.
 * A tap puts the name under the key "bankName" in a result Intent with result code 10012 and
 * finishes. The back icon finishes without setting a result, so the caller gets the platform's
 * default cancelled code.
 */
package com.caltaria.xfw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltaria.xfw.R;
import com.caltaria.xfw.model.Banks;

import java.util.ArrayList;
import java.util.List;

public class ActivityBankList extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shared by the adapter and the click handler, so a row position is also an index into this
     * list.
     */
    private List<Banks> banksList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);

        // Must run before initview: the adapter is built on this list and nothing later tells it
        // the list changed.
        getData();
        initview();
    }

    private void initview() {
        ArrayAdapter<Banks> adapter=new BanksAdaoper(ActivityBankList.this,R.layout.item_bank_list,banksList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("bankName", banksList.get(position).getBankName());
                intent.putExtras(bundle);
                // The caller has to test for this exact result code in onActivityResult to read
                // "bankName".
                setResult(10012, intent);
                ActivityBankList.this.finish();
            }
        });
    }

    private void getData(){
        // imageIds and bankNames are parallel arrays with 21 entries each; index i pairs icon i
        // with name i, so both must change together.
        int[] imageIds={R.mipmap.gsyh,R.mipmap.nyyh,R.mipmap.jsyh,R.mipmap.zgyh,
                R.mipmap.jtyh,R.mipmap.bbwyh,R.mipmap.ncxys,R.mipmap.zsyh,R.mipmap.xyyh,R.mipmap.msyh,
                R.mipmap.gdyh,R.mipmap.zxyh,R.mipmap.hxyh,R.mipmap.ycyh,R.mipmap.glyh,
                R.mipmap.lzyh,R.mipmap.pfyh,R.mipmap.dyyh,R.mipmap.nysyyh,R.mipmap.payh,R.mipmap.bhyh};
        String[] bankNames={"中国工商银行","中国农业银行","中国建设银行","中国银行","中国交通银行",
                "广西北部湾银行","农村信用合作社","招商银行","兴业银行","中国民生银行","中国光大银行",
                "中信银行","华夏银行","中国邮政储蓄银行","桂林银行","柳州银行","上海浦东发展银行",
                "东亚银行","南洋商业银行","平安银行","渤海银行"};
        // The loop is bounded by imageIds alone, so a longer imageIds would make bankNames[i]
        // throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<imageIds.length;i++){
            banksList.add(new Banks(imageIds[i], bankNames[i]));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Draws each row from item_bank_list, setting the bank icon and the bank name.
     */
    class BanksAdaoper extends ArrayAdapter<Banks> {
        private int resourceId;
        public BanksAdaoper(Context context, int textViewResourceId, List<Banks> objects) {
            super(context, textViewResourceId, objects);
            // Kept so getView can inflate the row layout itself instead of using the superclass's
            // single-text row.
            resourceId = textViewResourceId;
        }
        //检查缓存，优化listview，是其平滑流畅
       @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final View view;
            // A null convertView means no row is free to reuse, so one is inflated and its child
            // views are looked up once. Otherwise the holder stored in the tag is reused.
            if(convertView==null){
                holder=new ViewHolder();
                view=LayoutInflater.from(getContext()).inflate(resourceId,null);
                //将ViewHolder存储在View中
                holder.ivImage=(ImageView) view.findViewById(R.id.img_bank);
                holder.tvName=(TextView) view.findViewById(R.id.tx_bank_name);
                view.setTag(holder);
            }else{
                view=convertView;
                //重新获取ViewHolder
                holder=(ViewHolder) view.getTag();
            }
            // getItem reads the list given to the constructor, which is banksList.
            Banks banks = getItem(position);
            holder.ivImage.setImageResource(banks.getImageId());
            holder.tvName.setText(banks.getBankName());
            return view;
        }
        /**
         * Caches the row's two child views in the row's tag so findViewById runs only when a row
         * is first inflated.
         */
        class ViewHolder{
            ImageView ivImage;
            TextView tvName;
        }
    }
}
