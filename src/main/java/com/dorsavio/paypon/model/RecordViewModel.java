/*
 * Backs an order-history screen that pages orders from the server into a RecyclerView and can show
 * one order in a popup. The view must assign mContext, mSmartRefresh, mRecyclerView and
 * mRecordListAdapter before calling adapterOnClickListener or getRecordList, because both use
 * those fields directly. getRecordList asks RequestDataCom for one page and parses the JSON with
 * FastjsonUtils. It appends the rows to mRecordList, which is the list the adapter and the click
 * handler share. The back command only fires backObservable, so the view decides what going back
 * means.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.adapter.RecordListAdapter;
import com.dorsavio.paypon.entity.RecordEntity;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;

public class RecordViewModel extends BaseViewModel {
    public Activity   mContext;
    public RelativeLayout rltBasicLayout;

    public SmartRefreshLayout mSmartRefresh;
    public RecyclerView mRecyclerView;
    public RecordListAdapter mRecordListAdapter;
    public List<RecordEntity.ListOrderBean> mRecordList = new ArrayList<>();

    //加载的资源数量
    public ObservableField<Integer> loadNum = new ObservableField<>(0);
    /**
     * Paging state for the view to read and advance; getRecordList takes its start and count as
     * arguments and never updates these itself.
     */
    public ObservableField<Integer> startIndex = new ObservableField<>(0);
    public ObservableField<Integer> limitCount = new ObservableField<>(0);
    /**
     * Holds the total order count the server reported in the last successful response, not the
     * number of rows loaded.
     */
    public ObservableField<Integer> noticeTotal = new ObservableField<>(0);
    //head
    public ObservableField<String> title = new ObservableField<>("");

    //head
    public BindingCommand backOnClickCommand;
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();

    public RecordViewModel(Application application) {
        super(application);
        backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                backObservable.call();
            }
        });
        title.set("");
        loadNum.set(0);
        startIndex.set(0);
        // Default page size is 10, so a first call would typically be getRecordList(0, 10).
        limitCount.set(10);
    }

    /**
     * Must be called after mRecordListAdapter is assigned. The click handler reads the shared
     * mRecordList, so it sees rows appended by later loads.
     */
    public void adapterOnClickListener() {
        mRecordListAdapter.setOnClickListener(new RecordListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, int customer_order_status) throws JSONException {
                //注文ステータスが2の項目のみ表示を切り替える
                if(mRecordList != null && mRecordList.size() > position && mRecordList.get(position).getOrder_status() == 2) {
                    boolean isDisplay = mRecordList.get(position).isDisplay();
                    mRecordList.get(position).setDisplay(!isDisplay);
                    // The whole list goes to the adapter along with the position, so the adapter
                    // can refresh that single row from the shared data.
                    mRecordListAdapter.updateDataItem(position, mRecordList);
                }
            }
        });
    }

    /**
     * Shows the shared loading layout, requests one page and appends it. Rows accumulate across
     * calls and are never cleared here, so a refresh from the start needs mRecordList emptied
     * first. The callback hides the loading layout and ends load-more on every path.
     */
    public void getRecordList(int mStartIndex, int mLimitCount) {
        Constant.setLayoutVisible("");
        RequestDataCom.onOrderHistory(mContext, mStartIndex, mLimitCount, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean success, String info) {
                if (success) {
                    try {
                        RecordEntity recordEntity = FastjsonUtils.fromJson(info, RecordEntity.class);
                        noticeTotal.set(recordEntity.getTotal_count());
                        // A total of 0 shows a toast and leaves the list untouched. Otherwise the
                        // page's rows are added after the existing ones.
                        if (recordEntity.getTotal_count() > 0) {
                            List<RecordEntity.ListOrderBean> recordListTemp = recordEntity.getList_order();
                            mRecordList.addAll(recordListTemp);
                            mRecordListAdapter.updateData(mRecordList);
                        } else {
                            ToastUtils.showLong("データがありません");
                        }
                    } catch (Exception ex) {
                        Log.i("Exception", ex.getMessage());
                    }
                }
                // Runs outside the success branch, so a failed request also stops the load-more
                // spinner, passing false.
                mSmartRefresh.finishLoadMore(success);
                Constant.setLayoutGone();
            }
        });
    }

    /**
     * Maps a customer order status to a localized label from Constant.getInternationalVal group
     * 19. Status 3 uses entry 8 and status 4 uses entry 10. Statuses 1, 2 and any other value,
     * such as 0 or 7, all use entry 9.
     */
    private String getOrderStatus(int orderStatus) {
        String orderStatusStr = "";
        switch (orderStatus){
            case 1:
                orderStatusStr = Constant.getInternationalVal(19, 9);
                break;
            case 2:
                orderStatusStr = Constant.getInternationalVal(19, 9);
                break;
            case 3:
                orderStatusStr = Constant.getInternationalVal(19, 8);
                break;
            case 4:
                orderStatusStr = Constant.getInternationalVal(19, 10);
                break;
            default:
                orderStatusStr = Constant.getInternationalVal(19, 9);
                break;
        }
        return orderStatusStr;
    }

    /**
     * Popup sized relative to the screen that shows one order's goods, amount, store, payment
     * kind, payment status and order time, each next to a localized label.
     */
    class RecordInfoWindow extends PopupWindow {

        private View mMenuView;
        private int mWidth;
        private int mHeight;
        private LinearLayout   lyt_basic_layout;

        /**
         * calWidthAndHeight must run first, because setWidth and setHeight read the fields it
         * fills. The layout is inflated with a null root, so the popup's size comes only from
         * those two calls.
         */
        public RecordInfoWindow(final Activity context, RecordEntity.ListOrderBean listOrderBean) {
            super(context);
            calWidthAndHeight(context);
            this.setWidth(mWidth);
            this.setHeight(mHeight);
            //インスタンス化
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.record_info_window, null);

            lyt_basic_layout = mMenuView.findViewById(R.id.lyt_basic_layout);
            TextView mTxtInfoTitleName = mMenuView.findViewById(R.id.txt_info_title_name);
            TextView mTxtGoodsName = mMenuView.findViewById(R.id.txt_goods_name);
            TextView mTxtGoodsNameVal = mMenuView.findViewById(R.id.txt_goods_name_value);
            mTxtGoodsNameVal.setText(listOrderBean.getGoods_name());
            TextView mTxtGashaponCode = mMenuView.findViewById(R.id.txt_gashapon_code);
            TextView mTxtGashaponCodeVal = mMenuView.findViewById(R.id.txt_gashapon_code_value);
            // The amount is shown as a plain number with the yen suffix, for example 500 becomes
            // "500円".
            mTxtGashaponCodeVal.setText(listOrderBean.getAmount()+"円");
            TextView mTxtStoreName = mMenuView.findViewById(R.id.txt_store_name);
            TextView mTxtStoreNameVal = mMenuView.findViewById(R.id.txt_store_name_value);
            mTxtStoreNameVal.setText(listOrderBean.getStore_name());
            TextView mTxtPaymentType = mMenuView.findViewById(R.id.txt_payment_type);
            TextView mTxtPaymentTypeVal = mMenuView.findViewById(R.id.txt_payment_type_value);
            mTxtPaymentTypeVal.setText(listOrderBean.getPayment_kind());
            TextView mTxtPaymentStatus = mMenuView.findViewById(R.id.txt_payment_status);
            TextView mTxtPaymentStatusVal = mMenuView.findViewById(R.id.txt_payment_status_value);
            TextView mTxtOrderTime = mMenuView.findViewById(R.id.txt_order_time);
            TextView mTxtOrderTimeVal = mMenuView.findViewById(R.id.txt_order_time_value);
            mTxtOrderTimeVal.setText(listOrderBean.getUtc_create_order_time());
            // Labels use entries 1 to 7 of group 19, each followed by a colon.
            mTxtInfoTitleName.setText(Constant.getInternationalVal(19, 1) + ":");
            mTxtGoodsName.setText(Constant.getInternationalVal(19, 2) + ":");
            mTxtGashaponCode.setText(Constant.getInternationalVal(19, 3)+ ":");
            mTxtStoreName.setText(Constant.getInternationalVal(19, 4)+ ":");
            mTxtOrderTime.setText(Constant.getInternationalVal(19, 5)+ ":");
            mTxtPaymentType.setText(Constant.getInternationalVal(19, 6)+ ":");
            mTxtPaymentStatus.setText(Constant.getInternationalVal(19, 7)+ ":");
            // The status text comes from customer_order_status, not from the order_status that the
            // list click handler checks.
            mTxtPaymentStatusVal.setText(getOrderStatus(listOrderBean.getCustomer_order_status()));

            RelativeLayout mRlInfoTitle = mMenuView.findViewById(R.id.rlt_info_title);
            //タイトル部分のタップで閉じる
            mRlInfoTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // 設置彈出窗體的View
            this.setContentView(mMenuView);
            // 設置彈出窗體可獲取焦點
            this.setFocusable(true);
            // 設置彈出窗體可觸控事件
            this.setTouchable(true);
            // 透明な背景
            ColorDrawable dw = new ColorDrawable(0xffffff);
            // 設置彈出窗體的背景
            this.setBackgroundDrawable(dw);
            // 觸控位置在內容區域上方時關閉
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The top edge of the content block is measured on each touch, so it reflects
                    // the laid-out position.
                    int height = mMenuView.findViewById(R.id.lyt_basic_layout)
                            .getTop();
                    int y = (int) event.getY();
                    // Only the finger-up event can dismiss. For example, with the block's top at
                    // 200, a release at y 150 closes the popup, but one at 250 does not.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    // Returning true consumes every touch that reaches the content view, including
                    // ones that don't dismiss.
                    return true;
                }
            });
        }

        /**
         * Fills mWidth and mHeight from the default display's pixel metrics, truncating to whole
         * pixels. For example, a 1080×1920 screen gives 928 (1080×0.86 = 928.8) by 1248.
         */
        private void calWidthAndHeight(Context context) {
            //動的に画面幅を計算
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // 画面幅の86%
            mWidth = (int)(outMetrics.widthPixels *0.86);
            // 画面高さの65%
            mHeight = (int)(outMetrics.heightPixels *0.65);
        }
    }
}
