/*
 * Drives the user profile page. It reads login state and profile values through SPUtils, fills the
 * header with the name, a circular avatar and the ID-upload status, and decides whether the header
 * area or the login text takes taps. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView, and that same pair of methods registers and unregisters the fragment with the
 * default EventBus. LoginEvent messages re-read the stored values and redraw the header without
 * recreating the view. Every menu row goes through onViewClicked, which opens an activity, shows a
 * toast, or first checks the cached isLogin value.
 */
package com.caltaria.xfw.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caltaria.xfw.R;
import com.caltaria.xfw.Utils.SPUtils;
import com.caltaria.xfw.activity.ActivityBZFService;
import com.caltaria.xfw.activity.ActivityBase;
import com.caltaria.xfw.activity.ActivityFCService;
import com.caltaria.xfw.activity.ActivityFeedback;
import com.caltaria.xfw.activity.ActivityLogin;
import com.caltaria.xfw.activity.ActivityMyProperty;
import com.caltaria.xfw.activity.ActivityQuestion;
import com.caltaria.xfw.activity.ActivitySetting;
import com.caltaria.xfw.activity.ActivityUserInfo;
import com.caltaria.xfw.event.LoginEvent;
import com.caltaria.xfw.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMy extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.my_msg)
    ImageView myMsg;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.my_login)
    TextView myLogin;
    /**
     * Header area for a logged-in user; each branch that sets its clickability sets myLogin to the
     * opposite, so only one of the two responds to taps.
     */
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.bt_wallet)
    LinearLayout btWallet;
    @BindView(R.id.bt_bill)
    LinearLayout btBill;
    @BindView(R.id.bt_my_property)
    LinearLayout btMyProperty;
    @BindView(R.id.bt_showing)
    LinearLayout btShowing;
    @BindView(R.id.bz_service)
    LinearLayout bzService;
    @BindView(R.id.fc_service)
    LinearLayout fcService;
    @BindView(R.id.bt_subscribe_my)
    LinearLayout btSubscribeMy;
    @BindView(R.id.bt_collect_my)
    LinearLayout btCollectMy;
    @BindView(R.id.bt_eye_my)
    LinearLayout btEyeMy;
    @BindView(R.id.bt_question_my)
    LinearLayout btQuestionMy;
    @BindView(R.id.bt_feckback_my)
    LinearLayout btFeckbackMy;
    @BindView(R.id.bt_kefu_my)
    LinearLayout btKefuMy;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tx_isvalid)
    TextView txIsvalid;
    /**
     * Container of txIsvalid; shown only while isLogin equals "1" and set to GONE otherwise.
     */
    @BindView(R.id.view_isvalid)
    LinearLayout viewIsvalid;
    /**
     * Cached session values. onViewClicked gates on this cached isLogin rather than on storage, so
     * it reflects the last read in onCreateView or onEventMainThread.
     */
    private String isLogin;
    private String name;
    private String mobile;
    private String avatar;
    private String token;
    /**
     * Chooses between the two txIsvalid texts: 已上传 means uploaded, 未上传 means not uploaded.
     */
    private boolean isValid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my, null);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so every recreation of the view needs the matching unregister first.
        EventBus.getDefault().register(this);
        // Must run before any field below is used, since it assigns every @BindView field and
        // attaches listeners that forward to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        // Each value comes back as an object and is turned into a String with toString, with ""
        // passed as the default argument.
        isLogin = SPUtils.get(getActivity(), "isLogin", "").toString();
        name = SPUtils.get(getActivity(), "name", "").toString();
        mobile = SPUtils.get(getActivity(), "mobile", "").toString();
        avatar = SPUtils.get(getActivity(), "avatar", "").toString();
        // The cast requires whatever is stored under isValid to be a Boolean (default argument
        // false); any other stored type throws ClassCastException here.
        isValid = (Boolean) SPUtils.get(getActivity(), "isValid", false);
        RequestOptions options = new RequestOptions();
        // centerCrop scales the avatar to fill the view and crops the overflow before it is made
        // circular.
        options.centerCrop();
        // Constant-first comparison: any value other than exactly "1", the empty string included,
        // takes the logged-out branch.
        if ("1".equals(isLogin)) {
            // Order matters: ButterKnife.bind already attached click listeners, which makes a view
            // clickable, so clickability is set afterwards; logged in, l1 opens user info and
            // myLogin ignores taps.
            l1.setClickable(true);
            myLogin.setClickable(false);
            // Loads the avatar as a Bitmap so that the overridden setResource can replace the
            // plain bitmap Glide would set.
            Glide.with(getActivity()).asBitmap().load(avatar).apply(options).into(new BitmapImageViewTarget(imgAvatar) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    // setCircular(true) clips the drawable to a circle sized by the bitmap's
                    // shorter side.
                    circularBitmapDrawable.setCircular(true);
                    imgAvatar.setImageDrawable(circularBitmapDrawable);
                }
            });
            myLogin.setText(name);
            viewIsvalid.setVisibility(View.VISIBLE);
            if (isValid) {
                txIsvalid.setText("身份证已上传");
            } else {
                txIsvalid.setText("身份证未上传");
            }
        } else {
            // Logged out: only myLogin responds, opening ActivityLogin, and the ID status row is
            // removed from layout.
            myLogin.setClickable(true);
            l1.setClickable(false);
            viewIsvalid.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Undoes onCreateView. unbind nulls the bound view fields, and unregister stops LoginEvent
     * delivery to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers each event on the UI thread, so the handler may touch views directly. A
     * String switch on a null getMsg() throws NullPointerException; other messages match no case
     * and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        switch (event.getMsg()) {
            case "from login":
                Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                // Re-reads every stored value, token included, so the header shows what storage
                // holds when the event arrives.
                name = SPUtils.get(getActivity(), "name", "").toString();
                mobile = SPUtils.get(getActivity(), "mobile", "").toString();
                avatar = SPUtils.get(getActivity(), "avatar", "").toString();
                token = SPUtils.get(getActivity(), "token", "").toString();
                isLogin = SPUtils.get(getActivity(), "isLogin", "").toString();
                isValid = (Boolean) SPUtils.get(getActivity(), "isValid", false);
                // An empty avatar skips the load and leaves the current image in place.
                if (!"".equals(avatar)) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    Glide.with(getActivity()).asBitmap().load(avatar).apply(options).into(new BitmapImageViewTarget(imgAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imgAvatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
                myLogin.setText(name);
                if (isValid) {
                    txIsvalid.setText("身份证已上传");
                } else {
                    txIsvalid.setText("身份证未上传");
                }
                // Clickability and visibility are recomputed from the freshly read isLogin, so a
                // "from login" event whose stored isLogin is not "1" still leaves the logged-out
                // layout.
                if ("1".equals(isLogin)) {
                    myLogin.setClickable(false);
                    l1.setClickable(true);
                    viewIsvalid.setVisibility(View.VISIBLE);
                } else {
                    myLogin.setClickable(true);
                    l1.setClickable(false);
                    viewIsvalid.setVisibility(View.GONE);
                }
                break;
            case "from logout":
                Toast.makeText(getActivity(), "用户退出成功", Toast.LENGTH_SHORT).show();
                // Storage is cleared first, and avatar and isLogin are then re-read, so these
                // fields take whatever SPUtils returns after the clear.
                SPUtils.clear(getActivity());
                viewIsvalid.setVisibility(View.GONE);
                avatar = SPUtils.get(getActivity(), "avatar", "").toString();
                isLogin = SPUtils.get(getActivity(), "isLogin", "").toString();
                // This path loads straight into the view with a my_pic_white placeholder shown
                // while loading; no circular drawable is built here.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.my_pic_white);
                options.centerCrop();
                Glide.with(getActivity()).load(avatar).apply(options).into(imgAvatar);
                // The header text resets to the login/register label whichever branch below runs.
                myLogin.setText("登录/注册");
                if ("1".equals(isLogin)) {
                    myLogin.setClickable(false);
                    l1.setClickable(true);
                    viewIsvalid.setVisibility(View.VISIBLE);
                } else {
                    myLogin.setClickable(true);
                    l1.setClickable(false);
                    viewIsvalid.setVisibility(View.GONE);
                }
        }
    }

    /**
     * One handler serves all sixteen bound rows; the switch tells them apart by view id.
     */
    @OnClick({R.id.my_msg, R.id.my_setting, R.id.my_login, R.id.l1, R.id.bt_wallet, R.id.bt_bill, R.id.bt_my_property, R.id.bt_showing, R.id.bz_service, R.id.fc_service, R.id.bt_subscribe_my, R.id.bt_collect_my, R.id.bt_eye_my, R.id.bt_question_my, R.id.bt_feckback_my, R.id.bt_kefu_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_msg:
                break;
            case R.id.my_setting:
                startActivity(new Intent(getActivity(), ActivitySetting.class));
                break;
            case R.id.my_login: //没有登录的时候，肯定是显示登录/注册
                startActivity(new Intent(getActivity(), ActivityLogin.class));
                break;
            case R.id.l1: //登录后显示用户的个人信息
                startActivity(new Intent(getActivity(), ActivityUserInfo.class));
                break;
            // Wallet, bill and showing rows only show a "not open yet" toast.
            case R.id.bt_wallet:
                Toast.makeText(getActivity(), "未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_bill:
                Toast.makeText(getActivity(), "未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            // Property, BZF service and FC service rows open their activities only when the cached
            // isLogin is "1"; otherwise they show a "not logged in, please log in" toast.
            case R.id.bt_my_property:
                if ("1".equals(isLogin)) {
                    startActivity(new Intent(getActivity(), ActivityMyProperty.class));
                } else {
                    Toast.makeText(getActivity(), "用户未登录，请前往登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_showing:
                Toast.makeText(getActivity(), "未开放，敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bz_service:
                if ("1".equals(isLogin)) {
                    startActivity(new Intent(getActivity(), ActivityBZFService.class));
                } else {
                    Toast.makeText(getActivity(), "用户未登录，请前往登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fc_service:
                if ("1".equals(isLogin)) {
                    startActivity(new Intent(getActivity(), ActivityFCService.class));
                } else {
                    Toast.makeText(getActivity(), "用户未登录，请前往登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_subscribe_my:
                // intent is declared in this case but stays in scope for the later cases, because
                // a switch body is one block; each later case assigns it before use.
                Intent intent = new Intent(getActivity(), ActivityBase.class);
                // The three ActivityBase launches here and below differ only in their title extra.
                intent.putExtra("title", "我的订阅");
                startActivity(intent);
                break;
            case R.id.bt_collect_my:
                intent = new Intent(getActivity(), ActivityBase.class);
                intent.putExtra("title", "我的收藏");
                startActivity(intent);
                break;
            case R.id.bt_eye_my:
                intent = new Intent(getActivity(), ActivityBase.class);
                intent.putExtra("title", "浏览足迹");
                startActivity(intent);
                break;
            case R.id.bt_question_my:
                // The question and feedback rows open their own activities but still pass a title
                // extra.
                intent = new Intent(getActivity(), ActivityQuestion.class);
                intent.putExtra("title", "常见问题");
                startActivity(intent);
                break;
            case R.id.bt_feckback_my:
                intent = new Intent(getActivity(), ActivityFeedback.class);
                intent.putExtra("title", "意见反馈");
                startActivity(intent);
                break;
            case R.id.bt_kefu_my: //客服电话
                // The customer-service row also opens ActivityBase, with its own title.
                intent = new Intent(getActivity(), ActivityBase.class);
                intent.putExtra("title", "客服电话");
                startActivity(intent);
                break;
        }
    }
}
