/*
 * Drop-down menu popup with five clickable rows: record, rules, privacy policy, fault report and
 * about. The constructor fills the row labels from its string arguments. Each row's handler first
 * dismisses the popup and then opens an activity, a browser page or a fragment. The window is half
 * the screen width, and a finger lift above the content area also closes it. The Activity passed
 * in must also be a FragmentActivity for the fault row to work.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.activity.AboutActivity;
import com.dorsavio.paypon.activity.RecordActivity;
import com.dorsavio.paypon.fragment.FaultReportFragment;

public class MenuWindow extends PopupWindow {
    private View mMenuView;
    /**
     * The row containers receive the clicks, while the matching TextViews only show the labels
     * passed to the constructor.
     */
    private RelativeLayout rlt_signal, rlt_privacy, rlt_fault, rlt_about;
    private TextView txt_signal, txt_privacy, txt_fault, txt_about;
    private int mWidth;

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onItemClick(int position, String name, String phone);
    }

    @SuppressLint("InflateParams")
    public MenuWindow(final Activity context, String fault, String signal, String privacy, String about, String record) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.menu_popupwindow, null);
        rlt_signal = mMenuView.findViewById(R.id.rlt_signal);
        rlt_privacy = mMenuView.findViewById(R.id.rlt_privacy);
        rlt_fault = mMenuView.findViewById(R.id.rlt_fault);
        RelativeLayout rltRecord = mMenuView.findViewById(R.id.rlt_record);
        TextView txtRecord = mMenuView.findViewById(R.id.txt_record);
        // Concatenating with an empty string makes a null record show as the text null.
        txtRecord.setText("" + record);
        rlt_about = mMenuView.findViewById(R.id.rlt_about);
        txt_signal = mMenuView.findViewById(R.id.txt_signal);
        txt_privacy = mMenuView.findViewById(R.id.txt_privacy);
        txt_fault = mMenuView.findViewById(R.id.txt_fault);
        txt_about = mMenuView.findViewById(R.id.txt_about);

        txt_signal.setText(signal);
        txt_privacy.setText(privacy);
        txt_fault.setText(fault);
        txt_about.setText(about);

        rltRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler dismisses first, so the popup is gone whatever the navigation step
                // then does.
                dismiss();
                // Goes through IntentUtils, which adds NEW_TASK to the launch.
                IntentUtils.getInstence().intent(context, RecordActivity.class);
            }
        });
        rlt_signal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The lang=jp rules page is the default; language id 3 switches to lang=en and 9
                // to lang=cn, while 8 and any other id keep lang=jp.
                Uri content_url = Uri.parse("http://www.coupon.example/rules?lang=jp");
                if (Constant.getLanguageId() == 3) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=en");
                }else if (Constant.getLanguageId() == 8) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=jp");
                }else if (Constant.getLanguageId() == 9) {
                    content_url = Uri.parse("http://www.coupon.example/rules?lang=cn");
                }

                intent.setData(content_url);
                // A VIEW intent for an http URL is resolved by the system to an app that can open
                // it; startActivity throws ActivityNotFoundException when none is installed.
                context.startActivity(intent);
            }
        });
        rlt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Same id-to-lang choice as the rules row, applied to the privacy policy page.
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

        rlt_fault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Casts the context, so the Activity given to the constructor must be a
                // FragmentActivity. Constant.onSwitchFragment places the report fragment into the
                // container with id ft_fragment.
                Constant.onSwitchFragment((FragmentActivity) context, new FaultReportFragment(), R.id.ft_fragment);
            }
        });

        rlt_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The about screen opens the same way as the record row.
                IntentUtils.getInstence().intent(context, AboutActivity.class);
            }
        });

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Log.i("WH", "W:"+dm.widthPixels+ "H:"+dm.heightPixels);
        // Half the display width, truncated: a screen 1080 px wide gives 540 px.
        mWidth = (int) (dm.widthPixels * .5);
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(mWidth);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xffffff);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of lyt_basic_layout inside the root view marks where the menu content
                // starts; smaller y values lie above it.
                int height = mMenuView.findViewById(R.id.lyt_basic_layout).getTop();
                int y = (int) event.getY();
                // Only a finger lift above that edge closes the popup; the lift position decides,
                // not where the press began.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes each touch that reaches the root, including DOWN, which
                // keeps the rest of the gesture coming here so the UP check can run.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
