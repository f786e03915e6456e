/*
 * Drives the payment flow from choosing a method to starting the machine. getPayMethods loads the
 * server's channel list, drops Apple entries and methods whose app is not installed, and feeds the
 * adapter; tapping an item stores the type and, outside test mode, first goes through BLE, then
 * requests an order code and payment data that reach the view through payObservable. SDK callbacks
 * are posted to MyHandler as codes 201 and 203; their handling queries the payment result, starts
 * the device and writes outcomes to the local OrderRecord. myHandler is null until initHandler
 * runs, and the view learns results only through the single-shot navigation events.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.adapter.PayMethodsListAdapter;
import com.dorsavio.paypon.bean.AppData;
import com.dorsavio.paypon.dialog.MyDialog;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.entity.PayMethodEntity;
import com.dorsavio.paypon.fragment.PaymentListFragment;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.manager.PaymentMethodManager;
import com.dorsavio.paypon.utils.BleConnectUtil;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.MyHandlerUtils;
import com.dorsavio.paypon.utils.RequestDataCom;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.interfaces.PaymentCallBack;
import com.zalroria.pay.receiver.MyBroadcastReceiver;
import com.zalroria.pay.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;

/**
 * 支払い画面の viewmodel
 */
public class PaymentListViewModel extends BaseViewModel {
    public PayMethodsListAdapter payMethodsListAdapter;
    public Activity mContext;
    private boolean isComplete = false;
    /**
     * Set when the device reports a successful start; after that, code 201 messages return early
     * so a late failure cannot send the user to the fail screen.
     */
    public boolean isDriveWriteSuccess = false;
    public ObservableField<String> paymentType = new ObservableField<>("");
    /**
     * Amount sent with the order request; goodsPrice holds the same number and payPrice the same
     * number with a yen sign for display.
     */
    public ObservableField<Integer> payAmount = new ObservableField<>();
    public ObservableField<Integer> goodsPrice = new ObservableField<>();
    public ObservableField<String> payPrice = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> point = new ObservableField<>("");
    public MyHandler myHandler;
    public MyBroadcastReceiver myBroadcastReceiver;
    public RecyclerView mRecyclerView;
    public CheckBox mCheckBox;
    public LinearLayout mLytBasic;
    public WebView mWebView;
    public SingleLiveEvent<String> payObservable = new SingleLiveEvent<>();
    public ObservableInt backBtnVisibility = new ObservableInt();
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> driveFailFragmentObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> driveExceptionFragmentObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goFailFragmentObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goSuccessFragmentObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> goFaultActObservable = new SingleLiveEvent<>();
    public ArrayList<String> mPayMethods;
    /**
     * When the current QR code equals this value, a successful callback goes straight to the
     * success screen without asking the server for the payment result or starting the device.
     */
    public final String TEST_QR_CODE = "QRC-000000000-0-HN";

    public PaymentListViewModel(Application application) {
        super(application);
        title.set("");
        point.set("");
        // The amount is raised to the minimum: a drive price of 80 with minimum 100 gives
        // payAmount 100 and payPrice "¥100", while a drive price of 300 gives 300. Equal values
        // take the first branch, which yields the same number.
        if (Constant.getDrivePrice() <= Constant.getMinAmount()) {
            payPrice.set("\u00a5" + Constant.getMinAmount());
            goodsPrice.set(Constant.getMinAmount());
            payAmount.set(Constant.getMinAmount());
        } else {
            payPrice.set("\u00a5" + Constant.getDrivePrice());
            goodsPrice.set(Constant.getDrivePrice());
            payAmount.set(Constant.getDrivePrice());
        }
    }

    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

    /**
     * Lets the fragment tie its RxJava subscriptions to this view model through the base class's
     * addSubscribe.
     */
    public void addDisposable(Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * 决济方式选项的事件
     */
    public void adapterOnClickListener() {
        // Needs payMethodsListAdapter assigned first; calling it earlier throws
        // NullPointerException.
        payMethodsListAdapter.setOnClickListener(new PayMethodsListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, String payType) throws JSONException {
                paymentType.set(payType);
                // In test mode the BLE step is skipped and the order request goes out at once;
                // otherwise the order code is requested only after the BLE status callback fires.
                if (Constant.isForTest) {
                    getOrderCode(paymentType.get());
                } else {
                    connectBle();
                }
            }
        });
    }

    /**
     * 获取决济方式选项列表
     */
    public void getPayMethods() {
        // Shows the loading layout with no message; the callback hides it before checking the
        // result.
        Constant.setLayoutVisible("");
        RequestDataCom.onPayMethods(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String responseCode) {
                Constant.setLayoutGone();
                if (isSuccess) {
                    PayMethodEntity payMethodEntity = FastjsonUtils.fromJson(responseCode, PayMethodEntity.class);
                    // The entity's list is cast, not copied, so removeAll below edits the list the
                    // entity returned.
                    mPayMethods = (ArrayList<String>) payMethodEntity.getChannel_list();
                    //过滤掉Apple pay及对应应用未安装的决济方式
                    ArrayList notInstallAps = new ArrayList();
                    for (int i = 0; i < mPayMethods.size(); i++) {
                        String payMethod = mPayMethods.get(i);
                        if (payMethod != null && !payMethod.isEmpty()) {
                            // Apple channels are always dropped; other channels are dropped only
                            // if PAY_APP_PACKAGE maps them to a package that Constant.isAvilible
                            // reports missing, and unmapped, null or empty entries stay. Example:
                            // ["apple", "x"] with x unmapped leaves ["x"].
                            if ("apple".equals(payMethod) || "stripe_apple".equals(payMethod)) {
                                notInstallAps.add(mPayMethods.get(i));
                            } else {
                                String packageAppName = PaymentMethodManager.PAY_APP_PACKAGE.get(payMethod);
                                if (packageAppName != null && !packageAppName.isEmpty()) {
                                    if (!Constant.isAvilible(mContext, packageAppName)) {
                                        notInstallAps.add(mPayMethods.get(i));
                                    }
                                }

                            }
                        }
                    }
                    if (!notInstallAps.isEmpty()) {
                        // removeAll drops every occurrence, so duplicates of a filtered channel
                        // disappear too.
                        mPayMethods.removeAll(notInstallAps);
                    }

                    /*
                     *将菜单数据传到界面
                     */
                    payMethodsListAdapter.updateData(mPayMethods);
                } else {
                    ToastUtils.showLong("ページデータの読み込みに失敗しました");
                }
            }
        });
    }
    /**
     * 连接蓝牙
     */
    private void connectBle() {
        BleConnectUtil.getInstance().init();
        BleConnectUtil.getInstance().getConnectStatus();
        // The callback ignores the reported status and always requests the order code with the
        // current payment type.
        BleConnectUtil.getInstance().setBleMachineStatusCallBack(status -> getOrderCode(paymentType.get()));
        // A BLE fault bypasses the order request and sends the view to the fault screen instead.
        BleConnectUtil.getInstance().setBleFaultCallBack(() -> {
            if (goFaultActObservable != null) {
                goFaultActObservable.call();
            }
        });
    }

    /**
     * 订单code
     * @param paymentType 决济方式
     */
    public void getOrderCode(String paymentType) {
        Constant.setLayoutVisible("");
        // Read once so the request uses the amount fixed in the constructor, which sets it in both
        // branches.
        final int orderAmount = payAmount.get();
        /*
         * 获取订单code及决济数据
         */
        RequestDataCom.onOrderCodeAndPaymentData(mContext, paymentType, orderAmount, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String responseCode) {
                // On success the loading layout stays visible; the view receives the raw response
                // through payObservable and carries the payment on.
                if (isSuccess) {
                    // Both the current and the general payment type are recorded before the view
                    // is notified.
                    Constant.setCurrentPaymentType(paymentType);
                    Constant.setPaymentType(paymentType);
                    payObservable.setValue(responseCode);
                } else {
                    Constant.setLayoutGone();
                    ToastUtils.showLong("支払いデータの取得に失敗しました。");
                }
            }
        });
    }

    /**
     * 初始化HANDLER
     */
    public void initHandler(PaymentListFragment mPaymentListFragment) {
        // Looper.myLooper() binds the handler to the calling thread, so this must be called from a
        // thread with a looper, normally the main one, for the handler to touch views.
        myHandler = new MyHandler(Looper.myLooper(), mPaymentListFragment);
    }

    /**
     * 初始化决济回调
     */
    public void initPayCallback() {
        /*
         * 获取决济回调数据
         */
        SdkManager.onPaymentCallback(new PaymentCallBack() {
            @Override
            public void resultStatus(final int callbackFlag, final int resultCode, final String message) {
                // Routed through myHandler so handling runs on its looper; code 203 carries the
                // callback flag, the result code as text and the SDK message, read back as arg,
                // msg and val.
                MyHandlerUtils.onThread(myHandler, 203, callbackFlag, String.valueOf(resultCode), message);
            }

            @Override
            public void failure(String message) {
                // Failures reuse code 201 with the SDK message in the msg slot, which
                // onHandleMessage compares against known texts.
                MyHandlerUtils.onThread(myHandler, 201, 0, message, "");
            }
        });
    }

    /**
     * 获取决济数据
     */
    public void getPaymentResult() {
        /*
         * 获取决济结果
         */
        RequestDataCom.onPaymentResult(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String responseCode) {
                // A confirmed payment starts the device; the loading layout stays until
                // handleDriveResult or driveFail hides it.
                if (isSuccess) {
                    startDrive();
                } else {
                    Constant.setLayoutGone();
                    // A timeout triggers a refund and then the timeout dialog; any other failure
                    // code goes through the 201 path as if the SDK had reported it.
                    if (responseCode.equals("ORDER_TIMEOUT")) {
                        onRefund();//退款操作
                    } else {
                        MyHandlerUtils.onThread(myHandler, 201, 0, responseCode, "");
                    }
                }
            }
        });
    }

    /**
     * 启动设备
     */
    private void startDrive() {
        BleConnectUtil.getInstance().init();
        // writeSuccess false means the command write itself failed, so the returned data is only
        // logged before driveFail.
        BleConnectUtil.getInstance().startDrive((writeSuccess, data) -> {
            if (writeSuccess) {
                String response = data;

                handleDriveResult(response);
            } else {
                LogUtils.i(data);
                driveFail();
            }
        });
    }

    /**
     * 处理启动设备的结果
     * @param response 设备返回的数据
     */
    private void handleDriveResult(String response) {
        Constant.setLayoutGone();
        // Only responses with one of three prefixes are parsed; the payload is the text after the
        // 12-character header minus the last 4 characters, and its last two hex digits give the
        // status. Example: a 24-character response yields an 8-character payload, and a payload
        // ending in "01" gives status 1.
        if (response.startsWith("AAAA2181") || response.startsWith("AAAA2281") || response.startsWith("AAAA32008100")) {
            String str = response.substring(12, response.length() - 4);
            int status = Integer.parseInt(str.substring(str.length() - 2), 16);
            if (status == 1) {//处理结果numeric数值为1
                // Set before the success event so any later 201 message is ignored.
                isDriveWriteSuccess = true;
                BleConnectUtil.getInstance().parseNewData(str);
                // Records the order as paid, PAID and machine started.
                upDataPaymentStatus(1, String.valueOf(1), true);
                if (goSuccessFragmentObservable != null) {
                    goSuccessFragmentObservable.call();
                }
            } else {
                LogUtils.i("not open");
                driveFail();
            }

        } else {
            LogUtils.i("error response:" + response);
            driveFail();
        }
    }

    /**
     * 添加订单
     * @param orderCode 订单code
     * @param paymentType 決済方式
     * @param paymentAmount 決済金額
     */
    public void onAddOrderRecord(final String orderCode, String paymentType, final int paymentAmount) {
        // New orders start as CREATE, unpaid, command not sent and machine not started, with
        // creation and update date set to the same current date; any exception is only logged.
        try {
            OrderRecord mOrderRecord = new OrderRecord();
            mOrderRecord.setUser_account(Constant.getUserAccount());
            mOrderRecord.setMachine_id(Constant.getMachineId());
            mOrderRecord.setPayment_amount(paymentAmount);
            mOrderRecord.setPayment_type(paymentType);
            mOrderRecord.setOrder_status("CREATE");
            mOrderRecord.setPayment_status(false);
            mOrderRecord.setOrder_code(orderCode);
            mOrderRecord.setIs_cmd_send(false);
            mOrderRecord.setIs_machine_start(false);
            String currentDate = Constant.getCurrentDate();
            mOrderRecord.setCreate_date(currentDate);
            mOrderRecord.setUpdate_date(currentDate);
            mOrderRecord.setSell_counter(Constant.getCountVal());
            Constant.mDbController.insertOrReplace(mOrderRecord);
        } catch (Exception e) {
            Log.i("Exception", e.getMessage());
        }
    }

    /**
     * 更新订单状态
     * @param paymentStatusFlag 为1时标记为已支付
     * @param orderStatus "1"为PAID，"2"为REFUNDED，其他为PENDING
     * @param machineStartFlag 设备是否已启动
     */
    public void upDataPaymentStatus(int paymentStatusFlag, String orderStatus, boolean machineStartFlag) {
        // Example: (1, "2", false) sets payment_status true and order_status REFUNDED and leaves
        // is_machine_start as stored; any string other than "1" or "2" gives PENDING. The flags
        // only ever set fields to true, never back to false.
        try {
            // If no record matches the current order code, the resulting exception is caught and
            // only logged, so the stored order keeps its old state.
            OrderRecord orderRecord = Constant.mDbController.searchByWhere(Constant.getOrderCode());
            if (paymentStatusFlag == 1) {
                orderRecord.setPayment_status(true);
            }
            if (orderStatus.equals(String.valueOf(1))) {
                orderRecord.setOrder_status("PAID");
            } else if (orderStatus.equals(String.valueOf(2))) {
                orderRecord.setOrder_status("REFUNDED");
            } else {
                orderRecord.setOrder_status("PENDING");
            }
            if (machineStartFlag) {
                orderRecord.setIs_machine_start(true);
            }
            orderRecord.setSell_counter(Constant.getCountVal());
            Constant.mDbController.insertOrReplace(orderRecord);
        } catch (Exception e) {
            Log.i("Exception", "" + e);
        }
    }

    /**
     * 返金
     */
    public void onRefund() {
        // The timeout dialog is shown whether or not the refund request succeeds; both result
        // values are ignored.
        RequestDataCom.onRefundResult(mContext, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String responseCode) {
                onOrderTimeoutDialog(mContext);
            }
        });
    }

    /**
     * 订单过期弹窗提示
     */
    public void onOrderTimeoutDialog(Activity mContext) {
        // The parameter shadows the field, so the dialog uses whichever Activity the caller
        // passes.
        final MyDialog myDialog = new MyDialog(mContext, R.style.MyDialog).createDialog();
        myDialog.setTextMsg("", "支払いより5分間経過したため、返金処理を致します。 機器への操作を続ける場合にはホーム画面よりやり直してください。", "キャンセル", "確 認");
        myDialog.showMsgDetail(true);
        myDialog.singleButton(true);//只有确认按钮
        myDialog.showImage(false);
        myDialog.setImage(R.mipmap.ic_failed);
        myDialog.show();
        myDialog.setOnClickListener(new MyDialog.OnClickListener() {
            @Override
            public void onBtnClick(int index) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                // Any button dismisses the dialog and then fires backObservable, returning the
                // user to the previous screen.
                backObservable.call();
            }
        });
    }

    /**
     * HANDLER
     */
    class MyHandler extends Handler {
        /**
         * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive;
         * messages arriving after it is collected are dropped.
         */
        WeakReference<PaymentListFragment> reference;

        public MyHandler(Looper looper, PaymentListFragment tempMain) {
            super(looper);
            reference = new WeakReference<>(tempMain);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PaymentListFragment fragment = reference.get();
            if (fragment != null) {
                onHandleMessage(fragment, msg);
            }
        }
    }

    /**
     * 处理CALLBACK
     * @param mPaymentListFragment 持有HANDLER的画面
     * @param msg 回调消息
     */
    private void onHandleMessage(final PaymentListFragment mPaymentListFragment, Message msg) {
        // Values come from the message's Bundle under the keys what, arg, msg and val, not from
        // msg.what or msg.arg1, so the posting side must fill those keys.
        int msgWhat = msg.getData().getInt("what");
        int msgArg = msg.getData().getInt("arg");
        String msgNum = msg.getData().getString("msg");
        String msgVal = msg.getData().getString("val");
        switch (msgWhat) {
            case 201:
                //PAYMENT未成功的场合
                Constant.setLayoutGone();
                if (isDriveWriteSuccess) {
                    return;
                }
                // Six known messages are treated specially: cancellation goes to the fail screen
                // like any unknown message, while the other five only show a toast and leave the
                // user on the list to retry.
                if (!"ネットワークへの接続をご確認ください...".equals(msgNum) && !"カード情報に誤りがあります。".equals(msgNum) &&
                        !"混雑のため、一時的に利用が制限されています。時間を空けて再度お試し下さい。".equals(msgNum) &&
                        !"カードの認証に問題が発生しました...".equals(msgNum) && !"問題が発生しました...".equals(msgNum) && !"お支払いをキャンセルしました。".equals(msgNum)) {
                    Log.i("PaymentList", "PAYMENT_FAILED1-" + msgVal + "___" + msgNum);
                    if (goFailFragmentObservable != null) {
                        goFailFragmentObservable.call();
                    }
                } else {
                    if ("お支払いをキャンセルしました。".equals(msgNum)) {
                        Log.i("PaymentList", "PAYMENT_FAILED-" + msgVal + "___" + msgNum);
                        if (goFailFragmentObservable != null) {
                            goFailFragmentObservable.call();
                        }
                    } else {
                        ToastUtils.showLong(msgNum);
                    }
                }
                break;

            case 203:
                // Shows the loading layout with page 6's string 3 while the callback is handled;
                // the failure branches below hide it again.
                Constant.setLayoutVisible(Constant.getInternationalVal(6, 3));
                //CALLBACK成功,PAYMENT成功的场合
                if (1 == msgArg) {
                    if (msgNum.equals(String.valueOf(1))) {
                        if (TEST_QR_CODE.equals(Constant.getQRCode())) {
                            if (goSuccessFragmentObservable != null) {
                                goSuccessFragmentObservable.call();
                            }
                        } else {
                            getPaymentResult();
                        }
                    } else {
                        Log.i("PaymentList", "PAY_CALLBACK0-" + msgVal + "___" + msgNum);
                        Constant.setLayoutGone();
                        // The SDK result code doubles as the order status, so a result code of 2
                        // stores REFUNDED and any other code but 1 stores PENDING.
                        upDataPaymentStatus(1, msgNum, false);
                        if (goFailFragmentObservable != null) {
                            goFailFragmentObservable.call();
                        }
                    }
                } else {//CALLBACK失败的场合
                    Log.i("PaymentList", "PAY_CALLBACK1-" + msgVal + "___" + msgNum);
                    Constant.setLayoutGone();
                    // A failed callback still marks payment_status true, since the first argument
                    // is 1, while the machine stays not started.
                    upDataPaymentStatus(1, msgNum, false);
                    if (goFailFragmentObservable != null) {
                        goFailFragmentObservable.call();
                    }
                }
                break;
        }
    }

    /**
     * 处理设备启动失败
     */
    public void driveFail() {
        Constant.setLayoutGone();
        // isSendDrive decides the screen: if set, the exception screen is shown and the order is
        // left unchanged; otherwise the order is recorded as paid with the machine not started and
        // the drive-fail screen is shown.
        if (AppData.getInstance().isSendDrive()) {
            driveExceptionFragmentObservable.call();
        } else {
            upDataPaymentStatus(1, String.valueOf(1), false);
            driveFailFragmentObservable.call();
        }
    }
}
