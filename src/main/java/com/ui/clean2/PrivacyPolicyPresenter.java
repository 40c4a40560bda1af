/*
 * Builds styled CharSequences for a privacy prompt from the presenter's context, view and spanFlag
 * value. buildTitle puts a bold, colored, 18dp title above unstyled content on the next line.
 * buildPrivacyText fills the two %s slots of a resource string with two protocol names, colors
 * both names red and makes them clickable, and sets LinkMovementMethod on the given TextView.
 * Tapping the first name calls the view's hide with the tapped TextView, and tapping the second
 * calls its show.
 */
package com.ui.clean2;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.presenter.BasePresenter;
import com.ui.listener.PrivacyContract;
import com.ui.listener.PrivacyView;

public class PrivacyPolicyPresenter extends BasePresenter<PrivacyView> implements PrivacyContract {

    public PrivacyPolicyPresenter(Context context) {

        super(context);
    }

    public CharSequence buildTitle(String title, String content, @ColorInt int contentColor) {

        // If either part is empty the result is an empty string, never a half-built title.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(title);
        // The spans end at the title length, so the newline and the content keep default styling;
        // for the title "Terms" all three spans cover 0 to 5.
        int titleLength = sb.length();
        sb.append("\n").append(content);

        SpannableString ss = new SpannableString(sb);
        ss.setSpan(new ForegroundColorSpan(contentColor), 0, titleLength, spanFlag);
        // The true flag makes 18 a dip size rather than pixels.
        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, titleLength, spanFlag);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, titleLength, spanFlag);
        return ss;
    }

    public CharSequence buildPrivacyText(TextView tv) {
        String originText = context.getResources().getString(R.string.operation_privacy_tips);
        String userPrivacy = context.getResources().getString(R.string.user_privacy_protocol);
        String securityPrivacy = context.getResources().getString(R.string.private_protocol);

        Log.e("TAGS", "protocol:" + originText + " userPrivacy:" + userPrivacy + " securityPrivacy:" + securityPrivacy);
        // Both indices are taken before formatting, while each placeholder is still two
        // characters; the first name starts exactly at leftIndex because nothing before it
        // changes.
        int leftIndex = originText.indexOf("%s");
        int rightIndex = originText.lastIndexOf("%s");
        int privacyTextColor = context.getResources().getColor(R.color.red_ff5c5c);
        originText = String.format(originText, userPrivacy, securityPrivacy);
        //设置部分文字颜色
        SpannableString ss = new SpannableString(originText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(privacyTextColor);
        ss.setSpan(foregroundColorSpan, leftIndex, leftIndex + userPrivacy.length(), spanFlag);
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                TextView textView = (TextView) widget;
                textView.setText(textView.getText());
                getView().hide(textView);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, leftIndex, leftIndex + userPrivacy.length(), spanFlag);
        //区分用户协议和隐私协议
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(privacyTextColor);
        // The second name starts at rightIndex, shifted by the first name's length minus the two
        // placeholder characters it replaced, and the span runs to the end of the text. For "Read
        // %s and %s" with "User" and "Privacy", rightIndex is 12 and the start is 12 - 2 + 4 = 14,
        // so the span 14 to 21 covers "Privacy".
        ss.setSpan(foregroundColorSpan1, rightIndex - 2 + userPrivacy.length(), originText.length(), spanFlag);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                TextView textView = (TextView) widget;
                textView.setText(textView.getText());
                getView().show(textView);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan1, rightIndex - 2 + userPrivacy.length(), originText.length(), spanFlag);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return ss;

    }
}
