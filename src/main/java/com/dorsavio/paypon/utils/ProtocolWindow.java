/*
 * Popup asking the user to accept the service rules and privacy policy. The constructor fills the
 * title, body, link and button labels from its arguments. The two link labels open the matching
 * web pages in a browser without closing the popup, and tapping the agree row flips the checkbox.
 * The confirm label closes the popup and records acceptance only when the box is ticked. Unlike
 * the menu popups, it wraps its content in both directions and does not take focus.
 */
package com.dorsavio.paypon.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavio.paypon.R;

/**
 * <pre>
 *     desc   : 隐私协议提示框
 * </pre>
 */
public class ProtocolWindow extends PopupWindow {
    private View mMenuView;
    private TextView txt_content_title,txt_content, txt_agree,txt_link_signa, txt_link_privacy, txt_sure; // 内容
    private RelativeLayout rlt_argee;
    private CheckBox check_bt;
    private int mWidth;
    private int mHeight;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onItemClick(int position, String name, String phone);
    }

    /**
     * privacyPrompt is final because the confirm handler, an anonymous class, reads it when
     * tapped; it is the toast text shown while the box is unticked.
     */
    @SuppressLint("InflateParams")
    public ProtocolWindow(final Activity context, String protocolTitle, String content, String agreeText,
                          String signText, String privacyText, String sureText, final String privacyPrompt) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.protocol_popupwindow, null);
        txt_content_title = mMenuView.findViewById(R.id.txt_content_title);
        txt_content = mMenuView.findViewById(R.id.txt_content);
        txt_link_signa = mMenuView.findViewById(R.id.txt_link_signa);
        txt_link_privacy = mMenuView.findViewById(R.id.txt_link_privacy);
        rlt_argee = mMenuView.findViewById(R.id.rlt_argee);
        txt_agree = mMenuView.findViewById(R.id.txt_agree);
        check_bt = mMenuView.findViewById(R.id.check_bt);
        txt_sure = mMenuView.findViewById(R.id.txt_sure);

        txt_content_title.setText(protocolTitle);
        txt_content.setText(content);

        txt_link_signa.setText(signText);
        txt_link_privacy.setText(privacyText);
        txt_agree.setText(agreeText);
        txt_sure.setText(sureText);

        // 使用手机自带浏览器浏览网页
        txt_link_signa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The lang=jp rules page is the default; language id 3 picks lang=en and 9 picks
                // lang=cn, while 8 and all other ids stay on lang=jp. The popup stays open, so the
                // user can come back and agree.
                Uri content_url = Uri.parse("http://www.coupon.example/rules?lang=jp");
                if (Constant.getLanguageId() == 3) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=en");
                }else if (Constant.getLanguageId() == 8) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=jp");
                }else if (Constant.getLanguageId() == 9) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=cn");
                }

                intent.setData(content_url);
                // startActivity throws ActivityNotFoundException when no installed app can open
                // the URL.
                context.startActivity(intent);
            }
        });
        txt_link_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Same id-to-lang mapping as the rules link, applied to the privacy policy page.
                Uri content_url = Uri.parse("http://www.coupon.example/privacy_policy?lang=jp");
                if (Constant.getLanguageId() == 3) {
                    content_url = Uri.parse("http://www.coupon.example/privacy_policy?lang=en");
                }else if (Constant.getLanguageId() == 8) {
                    content_url = Uri.parse("http://www.coupon.example/privacy_policy?lang=jp");
                }else if (Constant.getLanguageId() == 9) {
                    content_url = Uri.parse("http://www.coupon.example/privacy_policy?lang=cn");
                }
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });

        rlt_argee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the checkbox, so a tap anywhere on the agree row acts like tapping the box
                // itself.
                if (check_bt.isChecked()) {
                    check_bt.setChecked(false);
                }else{
                    check_bt.setChecked(true);
                }
            }
        });

        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is saved through Constant.setDisplayPrivacy(true) only while the box
                // is ticked; otherwise the popup stays open and a long toast shows privacyPrompt.
                if (check_bt.isChecked()) {
                    dismiss();
                    Constant.setDisplayPrivacy(true);
                }else{
                    ToastUtil.showLong(context, privacyPrompt);
                }
            }
        });

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Log.i("WH", "W:"+dm.widthPixels+ "H:"+dm.heightPixels);
        mWidth = (int) (dm.widthPixels);
        mHeight = (int) (dm.heightPixels);
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体不获取焦点
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false); // 设置除PopupWindow以外触摸无效
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xffffff);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of lyt_basic_layout inside the root view separates the area above the
                // dialog content from the content itself.
                int height = mMenuView.findViewById(R.id.lyt_basic_layout).getTop();
                int y = (int) event.getY();
                // A finger lift above that edge dismisses the popup even when the box is unticked,
                // which closes it without storing acceptance.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // True is returned for DOWN as well, so the rest of the gesture keeps arriving
                // here and the UP check can run.
                return true;
            }
        });
    }
}
