/*
 * A clickable text span drawn in blue with an underline that, when tapped, opens a fixed web page
 * in ActivityWeb, using the Context passed to its constructor.
 */
package com.caltaria.xfw.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caltaria.xfw.activity.ActivityWeb;

public class MyClickText extends ClickableSpan {
    private Context context;
    public MyClickText(Context context){
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is set after super so that blue replaces the default link color.
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, ActivityWeb.class).putExtra("URL","http://zfj.nanning.gov.cn/staticPage/zfbzzcfg/20151209/20072.html"));
    }
}
