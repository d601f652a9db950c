/*
 * Collects a resident's name, ID type, ID number and phone number on a form and hands them back to
 * the calling activity as result extras. onCreate binds the views, sets the default ID-type label
 * and builds a one-column option picker over three ID-type labels. Tapping the ID-type text shows
 * that picker, and the picker's selection rewrites that text. Tapping next copies the current text
 * of the three edit fields and the ID-type label into an Intent, sets result code 10111 and
 * finishes.
 */
package com.caltaria.xfw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
import com.caltaria.xfw.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFuJianUserAdd extends AppCompatActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.ed_name)
  EditText edName;
  @BindView(R.id.tx_idtype)
  TextView txIdtype;
  @BindView(R.id.ed_idNo)
  EditText edIdNo;
  @BindView(R.id.ed_phone)
  EditText edPhone;
  @BindView(R.id.bt_next)
  FrameLayout btNext;

  /**
   * Of these, only idtype is ever assigned, by the picker callback; the result is read straight
   * from the views instead.
   */
  String name = "", idtype = "", idNo = "", mobile = "";

  private OptionsPickerView pvCustomOptions;
  /**
   * Picker rows in insertion order, so index 0 is the first label added and index 2 the third.
   */
  private List<String> options1Items = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fujian_add);
    ButterKnife.bind(this);
    title.setText("添加实际居住人");
    txIdtype.setText("居民身份证");
    // Must follow ButterKnife.bind, because the picker's selection callback writes to txIdtype.
    initCustomOptionPicker();
  }

  //条件选择器初始化，自定义布局
  private void initCustomOptionPicker() {

    pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        Log.e("XFW", options1 + "");
        // options1 is the picked row's index into options1Items; e.g. choosing the second row
        // gives 1 and the second label added.
        String str = options1Items.get(options1);
        txIdtype.setText(str);

        // Every branch stores the same label, so any other text leaves idtype unchanged.
        if ("居民身份证".equals(str)) {
          idtype = str;
        } else if ("港澳台身份证".equals(str)) {
          idtype = str;
        } else if ("护照".equals(str)) {
          idtype = str;
        }
      }
    })

        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
          @Override
          public void customLayout(View v) {
            // The custom layout replaces the picker's own buttons, so this finish view must call
            // returnData to fire onOptionsSelect; dismissing alone would drop the choice.
            TextView tv_finish = v.findViewById(R.id.tv_finish);

            tv_finish.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {

                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
              }
            });
          }
        })

        .isDialog(true).setOutSideCancelable(false)
        .setContentTextSize(30)
        .setOutSideCancelable(true)
        .build();

    options1Items.add("居民身份证");
    options1Items.add("港澳台身份证");
    options1Items.add("护照");

    pvCustomOptions.setPicker(options1Items);
  }

  @OnClick({R.id.back, R.id.tx_idtype, R.id.bt_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.tx_idtype:
        pvCustomOptions.show();
        break;
      case R.id.bt_next:

        // The ID type sent is whatever txIdtype shows, which starts as the default label, so a
        // value is returned even if the picker was never opened; blank fields go back as empty
        // strings.
        Intent mIntent = new Intent();
        mIntent.putExtra("mobile", edPhone.getText().toString());
        mIntent.putExtra("name", edName.getText().toString());
        mIntent.putExtra("idNum", edIdNo.getText().toString());
        mIntent.putExtra("idType", txIdtype.getText().toString());

        // 设置结果，并进行传送
        this.setResult(10111, mIntent);
        finish();
        break;
    }
  }
}
