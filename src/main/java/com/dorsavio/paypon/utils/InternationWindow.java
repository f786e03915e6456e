/*
 * Popup that lists languages from LanguageEntity items in a vertical list and reports the picked
 * one to a listener. The constructor inflates the layout and connects the adapter's click callback
 * to this window's OnClickListener. It sizes the window to half the screen width and makes a tap
 * above the content area close it. Every item tap dismisses the window, whether or not a listener
 * was set.
 */
package com.dorsavio.paypon.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.adapter.InternationAdapter;
import com.dorsavio.paypon.entity.LanguageEntity;

import java.util.List;

public class InternationWindow extends PopupWindow {
    private View mMenuView;
    private MyRecyclerView recy_language_select;
    private int mWidth;

    /**
     * The adapter callback reads this field at tap time, so setting it any time before the user
     * taps is enough.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        /**
         * position receives the adapter's languageId, not the row index, and name receives its
         * languageInfo.
         */
        void onItemClick(int position, String name);
    }

    @SuppressLint("InflateParams")
    public InternationWindow(final Activity context, List<LanguageEntity.ResponseDataBean> list) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.internation_popupwindow, null);
        recy_language_select = mMenuView.findViewById(R.id.recy_language_select);


        InternationAdapter internationAdapter = new InternationAdapter(context, list);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(false);
        manager.setCanScrollVertically(false);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy_language_select.setLayoutManager(manager);
        recy_language_select.setAdapter(internationAdapter);
        internationAdapter.setOnClickListener(new InternationAdapter.OnClickListener() {
            @Override
            public void onItemClick(int languageCode, int languageId, String languageInfo) {
                if (onClickListener != null) {
                    // The adapter's languageCode is dropped here; only the id and the text reach
                    // the listener.
                    onClickListener.onItemClick(languageId, languageInfo);
                }else{
                    // Without a listener, the tap only triggers Constant.systemPromptMessage, and
                    // the window still closes on the next line.
                    Constant.systemPromptMessage(context, "");
                }
                dismiss();
            }
        });

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Log.i("WH", "W:"+dm.widthPixels+ "H:"+dm.heightPixels);
        // Half the display width in pixels, truncated; a screen 1080 px wide gives a 540 px popup.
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
                // Top edge of lyt_basic_layout within the root view; a touch with a smaller y
                // lands in the area above the visible content.
                int height = mMenuView.findViewById(R.id.lyt_basic_layout).getTop();
                int y = (int) event.getY();
                // Only the finger lift is checked, using its own y, so a press above the content
                // that is released lower down keeps the window open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true for every event, DOWN included, keeps the rest of the gesture
                // coming to this listener so the UP check can run.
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
