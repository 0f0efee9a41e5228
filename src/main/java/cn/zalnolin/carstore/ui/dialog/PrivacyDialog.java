/*
 * Shows a consent dialog whose text carries two tappable spans, each routing through ARouter to
 * the web page screen with a title and page address, while the refuse and agree buttons hand the
 * decision to the caller's Callback. The dialog never dismisses itself, so the Callback
 * implementation decides what happens next.
 */
package cn.zalnolin.carstore.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zalnolin.carstore.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacyDialog extends Dialog {

    private Callback callback;
    private Context context;
    public PrivacyDialog(Context context, Callback callback) {
        super(context, R.style.dialog_default_style);
        this.callback = callback;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读《服务协议》，《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/app/pager/WebActivity")
                        .withString("title", "示例应用用户使用协议")
                        .withString("url", "http://203.0.113.10:9011/trade/1635999733365.html")
                        .navigation();
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/app/pager/WebActivity")
                        .withString("title", "示例应用隐私政策")
                        .withString("url", "http://203.0.113.10:9011/trade/1640055084164.html")
                        .navigation();
            }
        };
        // Offsets are character indices into the text above, end exclusive, so 113 to 119 covers
        // six characters; any edit to the text before or inside these ranges shifts which
        // characters become links.
        spannableString.setSpan(clickableSpan, 113,119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 120,126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it the
        // spans render but never fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        this.setContentView(view);
        // Back presses cannot close it, so the user must pick one of the two buttons.
        setCancelable(false);
        view.findViewById(R.id.tvRefuse).setOnClickListener(view1 -> callback.refuse());
        view.findViewById(R.id.tvPass).setOnClickListener(view1 -> callback.confirm());
    }


    public interface Callback {
        void refuse();

        void confirm();
    }
}
