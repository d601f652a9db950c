/*
 * Shows a short message to the user through the system Toast, a SweetToast or a Crouton, picked by
 * API level and by whether NotificationManagerCompat reports the app's notifications as enabled.
 * Every entry point first returns silently when the context is null or is an Activity that is
 * finishing. Below API 19 only SweetToast is used. From 19 to 22, the system Toast is used when
 * notifications are on and SweetToast otherwise. From API 23, popToast falls back to a Crouton on
 * an Activity, but popCenterTips always uses a system Toast with a custom view. The class keeps no
 * state between calls.
 */
package com.obnetor.nbblutoothunlockdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaria.xfw.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Toast统一管理类
 *
 */
public class ToastMaster {

    /**
     * The private constructor prevents instances, so the class is used only through its static
     * methods.
     */
    private ToastMaster(){}

    @SuppressWarnings("deprecation")
    public static void popToast(Context context, String text) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // This one exact message text is dropped without being shown. Any other text, including
        // null, goes on to display.
        if("无权操作此设备!".equals(text)) {
            return;
        }else{

            // API levels below 19 skip the notification check and go straight to SweetToast.
            // Levels 19 to 22 check it, and 23 and up take the Crouton path when notifications are
            // off.
            if (Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= 19) {
                    //NotificationManagerCompat是用来判断相关Notification是否可以展示的
                    boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
                    if (turnOn) {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    } else {
                        // The SweetToast factory result is null-checked before show(), so a null
                        // result simply means nothing is displayed.
                        SweetToast toast = SweetToast.makeText(context, text, Toast.LENGTH_SHORT);
                        if (toast != null) {
                            toast.show();
                        }
                    }
                } else {
                    SweetToast toast = SweetToast.makeText(context, text, Toast.LENGTH_SHORT);
                    if (toast != null) {
                        toast.show();
                    }
                }
            } else {
                boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
                Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
                if (turnOn) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                } else {
                    // The Crouton style uses an ARGB background with partial alpha and centred
                    // content. Padding of 18dp and height of 53dp are converted to pixels for the
                    // current screen density by ViewUtils.dip2px.
                    Style style = new Style.Builder().setBackgroundColorValue(Color.parseColor("#b40e0e0e"))
                            .setGravity(Gravity.CENTER)
                            .setPaddingInPixels(ViewUtils.dip2px(context, 18))
                            .setHeight(ViewUtils.dip2px(context, 53))
                            .build();
                    // Crouton requires context to be an Activity here; any other Context falls
                    // back to the system Toast.
                    if (context instanceof Activity) {
                        Crouton.makeText((Activity) context, text, style).show();
                    } else {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    /**
     * This mirrors the String overload but has no suppressed-text check. The system Toast and
     * Crouton take the resource id directly, while SweetToast needs it resolved first with
     * getString, which throws if the id is unknown.
     */
    @SuppressWarnings("deprecation")
    public static void popToast(Context context, int textId) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (Build.VERSION.SDK_INT < 23) {
            if (Build.VERSION.SDK_INT >= 19) {
                //NotificationManagerCompat是用来判断相关Notification是否可以展示的
                boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
                Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
                if (turnOn) {
                    Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
                } else {
                    SweetToast toast = SweetToast.makeText(context, context.getResources().getString(textId), Toast.LENGTH_SHORT);
                    if (toast != null) {
                        toast.show();
                    }
                }
            } else {
                SweetToast toast = SweetToast.makeText(context, context.getResources().getString(textId), Toast.LENGTH_SHORT);
                if (toast != null) {
                    toast.show();
                }
            }
        } else {
            boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
            Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
            if (turnOn) {
                Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
            } else {
                Style style = new Style.Builder().setBackgroundColorValue(Color.parseColor("#b40e0e0e"))
                        .setGravity(Gravity.CENTER)
                        .setPaddingInPixels(ViewUtils.dip2px(context, 18))
                        .setHeight(ViewUtils.dip2px(context, 53))
                        .build();
                if (context instanceof Activity) {
                    Crouton.makeText((Activity) context, textId, style).show();
                } else {
                    Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    public static void popCenterTips(Context context, int icon, String text) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // The layout is inflated with a null parent because a toast view has no parent, which is
        // why the InflateParams lint warning is suppressed.
        View layout = View.inflate(context, R.layout.toast_tips, null);
        TextView tv = (TextView) layout.findViewById(R.id.mall_tips2);
        // An icon of 0 means no icon, so the TextView keeps whatever drawables the layout defines.
        if (icon != 0) {
            Drawable drawable = context.getResources().getDrawable(icon);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // This sets a 10dp gap, converted to pixels, between the top icon and the text below
            // it.
            tv.setCompoundDrawablePadding(ViewUtils.dip2px(context, 10));
        }

        // A null or empty text leaves the layout's own default text in place instead of blanking
        // it.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        if (Build.VERSION.SDK_INT < 23) {
            if (Build.VERSION.SDK_INT >= 19) {
                //NotificationManagerCompat是用来判断相关Notification是否可以展示的
                boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
                Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
                if (turnOn) {
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    SweetToast toast = SweetToast.makeText(layout);
                    if (toast != null) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

            } else {
                SweetToast toast = SweetToast.makeText(layout);
                if (toast != null) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } else {
            // From API 23 this path skips the notification check entirely and always shows a
            // centred system Toast with the inflated view.
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }

    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    public static void popCenterTips(Context context, String text) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // This uses a different layout and TextView id from the icon variant, and it never sets a
        // drawable.
        View layout = View.inflate(context, R.layout.toast_center_tips, null);
        TextView tv = (TextView) layout.findViewById(R.id.mall_tips);
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        if (Build.VERSION.SDK_INT < 23) {
            if (Build.VERSION.SDK_INT >= 19) {
                //NotificationManagerCompat是用来判断相关Notification是否可以展示的
                boolean turnOn = NotificationManagerCompat.from(context).areNotificationsEnabled();
                Logger.i(" NotificationManagerCompat ", " turnOn " + turnOn);
                if (turnOn) {
                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {
                    SweetToast toast = SweetToast.makeText(layout);
                    if (toast != null) {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

            } else {
                SweetToast toast = SweetToast.makeText(layout);
                if (toast != null) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } else {
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }

    }


    /**
     * <strong>弹出Toast 提示</strong>
     *
     */
    public static void shortToast(String msg, Activity context) {
        // The argument order is reversed relative to popToast. A finishing Activity or a null
        // value still makes the call a no-op.
        popToast(context, msg);
    }

    /**
     * <strong>弹出Toast提示</strong>
     *
     */
    public static void shortToast(int msgId, Activity context) {
        popToast(context, msgId);
    }
}
