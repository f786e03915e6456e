/*
 * Runs the Bluetooth link to a vending sensor through SdkManager and turns its replies into page
 * actions, order updates and callbacks. Public entry points set a page mode or flag, then either
 * write a query or start a connect. SDK events arrive in the BleCallback that init() registers and
 * are posted through MyHandlerUtils as coded messages: 1 connect, 3 failure or disconnect, 4
 * connect failed, 88 reply hex. MyHandler sends each message to one of three handlers, chosen from
 * shared state: a pending drive callback first, then the timeout-query flag, else the normal flow
 * keyed by mConnectPage. Replies starting with "83" are status codes, and replies starting with
 * "81" carry a capsule ID, a sell counter and a machine status; parseNewData also stores the
 * counter in Constant for later order updates.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.bean.AppData;
import com.dorsavio.paypon.dialog.MyDialog;
import com.dorsavio.paypon.entity.OrderRecord;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.ZPay.interfaces.OnValueCallback;
import com.zalroria.pay.ble.utils.ByteUtils;
import com.zalroria.pay.constant.CommandType;
import com.zalroria.pay.interfaces.BleCallback;

import kotlin.Triple;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class BleConnectUtil {

    private static BleConnectUtil instance;
    /**
     * Only one prompt is kept; onPromptDialog dismisses a showing one before it builds the next.
     */
    private MyDialog myPromptDialog = null; //提示Dialog
    /**
     * Set by startConnect, getConnectStatus and onlyConnect; handleSuccessProcess reads it to
     * decide what an "8301" or "81" reply does. It is static, so every caller shares the same
     * mode.
     */
    public static int mConnectPage = 0;
    public  static final int CONNECT_PAGE = 0,PAYMENT_PAGE = 1,PAY_SUCCESS_PAGE = 2;
    private MyHandler myHandler;
    /**
     * When true, "83" replies carry an extra byte before the status, and queryFinish skips the
     * legacy length check.
     */
    private  boolean isNewProxy;
    /**
     * Set by timeoutQueryStatus and cleared only in connect(), so it stays set when a later call
     * finds the link already open and writes the query directly.
     */
    private boolean isTimeoutQueryStatus = false;
    private BleReplyGoPayGoodsCallBack mBleCallBack;
    private BleFaultCallBack mBleFaultCallback;
    private BleMachineStatusCallBack mBleMachineStatusCallBack;
    /**
     * One-shot: set by startDrive or startReDrive and cleared after the first handler message;
     * while it is non-null, every message goes to onHandleDriveMessage.
     */
    private OnValueCallback.Value2Callback<Boolean,String> mDriveCallback;
    //扭蛋售空
    public final String SOLD_OUT = "8300";
    //卡仓内有胶囊
    public final String HAVE_CAPSULE = "8301";
    //设备繁忙
    public final String BUSY_EQUIPMENT = "8302";
    /**
     * Device fault reply; handleSuccessProcess answers it by calling
     * mBleFaultCallback.goFaultPage().
     */
    public final String FAULT_EQUIPMENT = "8303";
    /**
     * Prefix of status replies; when isNewProxy is set, the status byte is taken from chars 4-5.
     */
    public final  String CONNECT_COMMAND = "83";
    /**
     * Prefix of the reply to the sensor_kwh_query write; its payload starts at char 4 and is
     * decoded by parseNewData.
     */
    public final  String QUERY_ELE_COUNT_COMMAND = "81";
    /**
     * Values given to BleMachineStatusCallBack. timeoutMachineStatus maps any status other than 0
     * or 1 to MACHINE_STATUS_CLOSE, while machineStatus passes the raw parsed byte through.
     */
    public static final int MACHINE_STATUS_CLOSE = 0,MACHINE_STATUS_OPEN = 1,MACHINE_FAULT_STATUS_CLOSE=2,MACHINE_FAULT_STATUS_OPEN=3;

    private BleConnectUtil() {
        // The no-argument Handler binds to the Looper of the thread that first calls
        // getInstance().
        initHandle();
    }

    public static BleConnectUtil getInstance() {
        if (instance == null) {
            synchronized (BleConnectUtil.class) {
                if (instance == null) {
                    instance = new BleConnectUtil();
                }
            }
        }
        return instance;
    }

    public void init(){
        // Registers the SDK callback; until this runs, no write result or connect event reaches
        // MyHandler.
        initBleCallback();
    }

    public void setNewProxy(boolean newProxy) {
        isNewProxy = newProxy;
    }

    /**
     * 连接蓝牙或查询设备状态，查询成功后跳转到支付页面
     */
    public void startConnect(){
        mConnectPage = CONNECT_PAGE;
        // When the link is already open, only the query is written; its "81" reply then runs
        // queryFinish, which opens the pay page when the status allows it.
        boolean bleStatus = SdkManager.checkConnectStatus(Constant.getSensorId());

        if (!bleStatus){
            connect();
        }else {
            SdkManager.onBleWrite(Constant.getSensorId(),"sensor_kwh_query",String.valueOf(Constant.getGoodsId()));
        }
    }

    /**
     * 连接蓝牙或查询设备状态，返回当前机器状态
     */
    public void getConnectStatus(){
        // In this mode an "8301" or "81" reply goes to mBleMachineStatusCallBack as the raw last
        // byte instead of opening the pay page.
        mConnectPage = PAYMENT_PAGE;

        boolean bleStatus = SdkManager.checkConnectStatus(Constant.getSensorId());
        if (!bleStatus){
            connect();
        }else {
            SdkManager.onBleWrite(Constant.getSensorId(),"sensor_kwh_query",String.valueOf(Constant.getGoodsId()));
        }
    }

    /**
     *  仅连接蓝牙
     */
    public void onlyConnect(){
        // In this mode an "8301" reply does nothing, and an already open link is not queried at
        // all.
        mConnectPage = PAY_SUCCESS_PAGE;
        boolean bleStatus = SdkManager.checkConnectStatus(Constant.getSensorId());
        if (!bleStatus){
            connect();
        }
    }

    /**
     * 查询设备状态
     */
    public void timeoutQueryStatus(){
        isTimeoutQueryStatus = true;
        SdkManager.setBleState();
        boolean bleStatus = SdkManager.checkConnectStatus(Constant.getSensorId());
        if (bleStatus){
           // The SDK connect is called directly, not through connect(), which would clear the
           // flag; the "83" reply then triggers the query in onHandleTimeoutStatusMessage.
           Constant.setLayoutVisible("");
           SdkManager.onBleWrite(Constant.getSensorId(),"sensor_kwh_query", String.valueOf(Constant.getGoodsId()));
        }else {
            Constant.setLayoutVisible(Constant.getInternationalVal(6, 3));
            SdkManager.onBleConnectPayPon(Constant.getSensorId(),"connect",Constant.getCustomerId()+"");
        }
    }

    private void connect(){
        // Clearing the flag first sends the code 1 message and every later reply to
        // onHandleMessage, unless a drive callback is pending.
        isTimeoutQueryStatus = false;
        //连接蓝牙
        MyHandlerUtils.onThread(myHandler,1, 0,"","");
    }

    /**
     * 发送出货指令
     *
     */
    public void startDrive(OnValueCallback.Value2Callback<Boolean,String> callback) {
        // Set before the command is sent, so its reply goes to onHandleDriveMessage as plain hex
        // from onWriteSuccess.
        mDriveCallback = callback;
        SdkManager.setBleState();
        SdkManager.onOnlyDriveMachine(Constant.getSensorId(),Constant.getOrderCode());
    }

    /**
     * ReDrive
     */
    public void startReDrive(OnValueCallback.Value2Callback<Boolean,String> callback) {
        mDriveCallback = callback;
        SdkManager.setBleState();
        SdkManager.onReDriveMachine(Constant.getSensorId(),Constant.getOrderCode());
    }

    /**
     * 更新订单支付状态
     */
    public void upDataPaymentStatus(int paymentStatus, String orderStatus, boolean isMachineStart) {
        // Loads the record for the current order code, applies the flags and writes it back.
        // paymentStatus and isMachineStart can only set their fields to true; orderStatus "1"
        // gives PAID, "2" REFUNDED and anything else PENDING. A null record or a null orderStatus
        // throws NullPointerException, which the catch only logs.
        try {
            OrderRecord orderRecord = Constant.mDbController.searchByWhere(Constant.getOrderCode());
            if (paymentStatus == 1) {
                //支付成功 更新支付状态
                orderRecord.setPayment_status(true);
            }
            if (orderStatus.equals(String.valueOf(1))) {
                orderRecord.setOrder_status("PAID");
            } else if (orderStatus.equals(String.valueOf(2))) {
                orderRecord.setOrder_status("REFUNDED");
            } else {
                orderRecord.setOrder_status("PENDING");
            }
            if (isMachineStart) {
                orderRecord.setIs_machine_start(true);
            }
            //更新售卖次数
            orderRecord.setSell_counter(Constant.getCountVal());
            Constant.mDbController.insertOrReplace(orderRecord);
        }catch (Exception e){
            Log.i("Exception",e+"");
        }
    }

    private void initHandle() {
        myHandler = new MyHandler();

    }

    private void initBleCallback() {
        SdkManager.onBleCallback(new BleCallback() {
            @Override
            public void onConnectState(boolean bl) {
                //设备连接状态改变
                if (!bl){
                    // Code 4 shows the reconnect dialog in the normal flow and counts as a failure
                    // in the drive and timeout handlers.
                    MyHandlerUtils.onThread(myHandler, 4, 0,"接続に失敗しました","");
                }
            }

            @Override
            public void onWriteSuccess(byte[] bytes, int i) {
                //命令执行成功,但本身业务不一定成功，需要读返回值
                try {
                    // Drive replies pass on as plain hex. Other replies go through
                    // Constant.getBleReplyResult, whose string handleSuccessProcess matches
                    // against the "83" and "81" codes. A null reply, or any exception while
                    // converting, becomes code 3.
                    if (bytes!=null){
                        if (mDriveCallback != null) {
                            String commandHex = Constant.bytesToHexString(bytes);
                            MyHandlerUtils.onThread(myHandler, 88, 0, commandHex,"");
                        }else {
                            String commandHex = Constant.getBleReplyResult(bytes);
                            LogUtils.i("zsl","处理完命令："+commandHex);
                            MyHandlerUtils.onThread(myHandler, 88, 0, commandHex,"");
                        }
                    }else {
                        MyHandlerUtils.onThread(myHandler, 3, 0,"","");
                    }
                }catch (Exception e){
                    MyHandlerUtils.onThread(myHandler, 3, 0,"","");
                }
            }

            @Override
            public void onWriteStatus(boolean bl, String command) {
                //命令执行结果
                if (!bl) {
                    MyHandlerUtils.onThread(myHandler, 3, 0, command + "write fail","");
                }else {
                    // A successful DRIVE write marks the drive as sent and saves the order as
                    // paid, PAID and machine started. It posts no message, so a pending drive
                    // callback waits for onWriteSuccess or a failure.
                    if (CommandType.DRIVE.getName().equals(command)){
                        AppData.getInstance().setSendDrive(true);
                        upDataPaymentStatus(1,String.valueOf(1),true);
                    }
                }
            }

            @Override
            public void onDisconnect() {
                //异常断开
                MyHandlerUtils.onThread(myHandler, 3, 0, "exception disconnect","");
            }

            @Override
            public void onException(String msg) {
                MyHandlerUtils.onThread(myHandler, 3, 0, msg,"");
            }
        });
    }

    private void onPromptDialog(Context context,String title, String msg){
        if (myPromptDialog != null && myPromptDialog.isShowing()) {
            myPromptDialog.dismiss();
            myPromptDialog = null;
        }
        String ok = Constant.getInternationalVal(4,6);
        String cancel = Constant.getInternationalVal(4,5);
        myPromptDialog = new MyDialog(context,R.style.MyDialog).createDialog();
        myPromptDialog.setTextMsg(title,msg,ok,cancel);
        myPromptDialog.showMsgDetail(true);
        myPromptDialog.singleButton(false);
        myPromptDialog.showImage(false);
        myPromptDialog.setImage(R.mipmap.pic_ble_failed);
        myPromptDialog.show();
        myPromptDialog.setOnClickListener(which -> {
            if (myPromptDialog!=null){
                myPromptDialog.dismiss();
            }
            // Button 2 posts code 1, which reconnects through onHandleMessage only when no drive
            // or timeout query is active.
            if (which == 2) {
                MyHandlerUtils.onThread(myHandler, 1, 0,"","");
            }
        });
        myPromptDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
             // A pending drive outranks the timeout query, which outranks the page-based flow.
             if (mDriveCallback != null) {
                onHandleDriveMessage(msg);
            }else if(isTimeoutQueryStatus) {
                 onHandleTimeoutStatusMessage(msg);
             } else {
                 onHandleMessage(msg);
            }
        }
    }

    /**
     * 消息体日志上报
     */
    private void reportSensorLog(int slotStatus) {
        // The result is only logged; a failed report does not change the flow.
        RequestDataCom.reportSensorLog(slotStatus, (isSuccess, msg) -> Log.i("isSuccess",msg));
    }

    private void sendSalesNumber(int sellCounter) {
        RequestDataCom.onSendSalesNumber(sellCounter, (isSuccess, msg) -> Log.i("isSuccess",msg+""));
    }

    private void showReconnectDialog(int resultCode){
        Constant.setLayoutGone();
        SdkManager.onBleDisconnect();
        String title = Constant.getInternationalVal(4,18);
        String text =  Constant.getInternationalVal(4,resultCode);
        // resultCode picks the message from table 4; -1, the connect-failure case, uses the fixed
        // literal text instead.
        onPromptDialog(Constant.mContext,title,resultCode==-1?"BLEの接続に失敗しました。":text);
    }

    /**
     * 处理出货指令消息
     */
    private void onHandleDriveMessage(Message msg) {
        int code = msg.getData().getInt("what");
        String str = msg.getData().getString("msg");
        // Code 88 reports the hex reply as success; any other code hides the layout, disconnects
        // and fails with the message text.
        if (code == 88){
            mDriveCallback.call(true,str);
        }else {
            Constant.setLayoutGone();
            SdkManager.onBleDisconnect();
            mDriveCallback.call(false,str);
        }
        // Cleared after the first message, so later messages fall back to the timeout or normal
        // handler.
        mDriveCallback = null;
    }

    /**
     * 处理设备状态查询消息
     */
    private void onHandleTimeoutStatusMessage(Message msg) {
        int code = msg.getData().getInt("what");
        String str = msg.getData().getString("msg");
        if(code==88){
           // An "83" reply means the link answered, so the query is written next; 88 replies with
           // any other prefix are ignored.
           if (str.startsWith(CONNECT_COMMAND)){
               //连接成功后发送查询命令
               Constant.setLayoutVisible("");
               SdkManager.onBleWrite(Constant.getSensorId(),"sensor_kwh_query", String.valueOf(Constant.getGoodsId()));
           }else if (str.startsWith(QUERY_ELE_COUNT_COMMAND)) {
               Constant.setLayoutGone();
               SdkManager.onBleDisconnect();
               // substring(4) skips the "81" header and the byte after it; parseNewData also
               // stores the counter before it is sent.
               Triple<String,Integer,Integer> mAllData = parseNewData(str.substring(4));
               sendSalesNumber(mAllData.getSecond());
               timeoutMachineStatus(str);
           }
        }else{
            // Any non-88 code, including code 1 from the dialog's retry button, ends the query
            // with MACHINE_STATUS_CLOSE.
            Constant.setLayoutGone();
            SdkManager.onBleDisconnect();
            if (mBleMachineStatusCallBack!=null){
                mBleMachineStatusCallBack.machineStatus(MACHINE_STATUS_CLOSE);
            }
        }
    }

    /**
     * 命令执行成功的消息处理
     */
    private void handleSuccessProcess(String msg) {
       // New-proxy status replies carry an extra byte after "83"; for example "830501" becomes
       // "8301" by keeping chars 4-5. A reply shorter than 6 chars throws, and the catch in
       // onHandleMessage then ends the session.
       if (isNewProxy && msg.startsWith(CONNECT_COMMAND)) {
           msg = CONNECT_COMMAND+msg.substring(4,6);
       }
        switch (msg){
            case SOLD_OUT:
                //扭蛋售空
                LogUtils.e("扭蛋售空");
                showReconnectDialog(10);
                break;
            case HAVE_CAPSULE:
                //卡仓内有胶囊
                switch (mConnectPage){
                    case PAYMENT_PAGE:
                        machineStatus(msg);
                        break;
                    case PAY_SUCCESS_PAGE:
                        break;
                    case CONNECT_PAGE:
                        SdkManager.onBleWrite(Constant.getSensorId(),"sensor_kwh_query", String.valueOf(Constant.getGoodsId()));
                        break;
                }

                break;
            case BUSY_EQUIPMENT:
                LogUtils.e("设备繁忙");
                showReconnectDialog(17);
                break;
            case FAULT_EQUIPMENT:
                LogUtils.e("设备故障");
                if (mBleFaultCallback!=null) {
                    mBleFaultCallback.goFaultPage();
                }
                break;
            default:
                if (msg.startsWith(QUERY_ELE_COUNT_COMMAND)) {
                    // Parsed on every page, so the stored counter is refreshed even when only the
                    // status is used; a payload shorter than 42 chars throws here.
                    Triple<String,Integer,Integer> mAllData = parseNewData(msg.substring(4));
                    switch (mConnectPage){
                        case PAYMENT_PAGE:
                            machineStatus(msg);
                            break;
                        case PAY_SUCCESS_PAGE:
                            machineStatus(msg);
                            break;
                        case CONNECT_PAGE:
                            // The third element is the status byte from the payload.
                            reportSensorLog(mAllData.getThird());
                            queryFinish(msg);
                            break;
                    }
                }else {
                    // Any other reply ends the session.
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
                }
        }
    }

    /**
     * 解析新协议的data
     * @param data 去掉命令头后的数据
     * @return 胶囊ID+计数+机器状态
     */
    public Triple<String, Integer, Integer> parseNewData(String data) {
        // Expects at least 42 hex chars: 32 for the capsule ID, 8 for a little-endian counter and
        // 2 for the status; shorter input throws StringIndexOutOfBoundsException.
        String capsuleId = data.substring(0,32);//胶囊ID
        String counterStr = data.substring(32,40);
        // Example: "0A000000" gives bytes 0A 00 00 00, read little-endian as 10.
        int counter = ByteUtils.bytes2IntLittleEndian(ByteUtils.hexString2Bytes(counterStr));
        // Parsed as hex, so "01" gives 1 and "FF" gives 255.
        int machineStatus = Integer.parseInt(data.substring(40, 42),16);
        Log.i("zsl","count value:"+counter);
        // Side effect that upDataPaymentStatus later reads as the sell counter.
        Constant.setCountVal(counter);
        return new Triple<>(capsuleId, counter, machineStatus);
    }

    private void queryFinish(String msg) {
        if (isNewProxy){
            // The new proxy reads the status from the last two hex chars at any length; 0 or 1
            // opens the pay page, and anything else hides the layout, disconnects and shows a
            // toast.
            int machineStatus = Integer.parseInt(msg.substring(msg.length()-2),16);
            if (machineStatus==0||machineStatus==1){
                if (mBleCallBack!=null){
                    mBleCallBack.goPayPage();
                }
            }else {
                Constant.setLayoutGone();
                SdkManager.onBleDisconnect();
                ToastUtils.showLong(Constant.getInternationalVal(18,1));
            }
        }else {
            // Legacy replies are checked only when exactly 60 chars long; any other length opens
            // the pay page without a status check.
            if (msg.length()==60){
                int machineStatus = Integer.parseInt(msg.substring(msg.length()-2),16);
                if (machineStatus==0||machineStatus==1){
                    if (mBleCallBack!=null){
                        mBleCallBack.goPayPage();
                    }
                }else {
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
                    ToastUtils.showLong(Constant.getInternationalVal(18,1));
                }
            }else {
                if (mBleCallBack!=null){
                    mBleCallBack.goPayPage();
                }
            }
        }
    }

    private void timeoutMachineStatus(String msg) {
        // Statuses other than 0 and 1 are reported as MACHINE_STATUS_CLOSE; for example, trailing
        // "03" parses to 3 and reports 0.
        int machineStatus = Integer.parseInt(msg.substring(msg.length()-2),16);
        if (machineStatus==0||machineStatus==1){
            if (mBleMachineStatusCallBack!=null){
                mBleMachineStatusCallBack.machineStatus(machineStatus);
            }
        }else {
            if (mBleMachineStatusCallBack!=null){
                mBleMachineStatusCallBack.machineStatus(MACHINE_STATUS_CLOSE);
            }
        }
    }

    public void machineStatus(String msg){
        // The last byte is reported unchanged, so values above 1 reach the callback; "8301" gives
        // 1.
        String keyState = msg.substring(msg.length()-2);
        int keyStatus = Integer.parseInt(keyState,16);
        LogUtils.i("zsl","keyStateStr："+ keyState+" keystatus int :"+keyStatus);
        if (mBleMachineStatusCallBack!=null){
            mBleMachineStatusCallBack.machineStatus(keyStatus);
        }
    }

    /**
     * 处理蓝牙业务信息
     * @param msg  消息体
     */
    private void onHandleMessage(Message msg) {
        try {
            //获取传递的值
            int code = msg.getData().getInt("what");
            String str = msg.getData().getString("msg");
            // Code 1 comes from connect() and the dialog's retry button, 3 and 4 from the SDK
            // callback, and 88 from onWriteSuccess.
            switch (code) {
                case 88:
                    //处理命令返回结果
                    handleSuccessProcess(str);
                    break;
                case 1:
                    //连接蓝牙
                    Constant.setLayoutVisible(Constant.getInternationalVal(6,3));
                    SdkManager.onBleConnectPayPon(Constant.getSensorId(),"connect",Constant.getCustomerId()+"");
                    break;
                case 3:
                    //蓝牙异常断开
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
                    LogUtils.i("zsl","UNLOAD_BACKGROUND"+str);
                    break;
                case 4:
                   //蓝牙连接失败
                    LogUtils.i("zsl","CONNECT_FAIL"+str);
                    showReconnectDialog(-1);
                    break;
                default:
                    LogUtils.i("zsl","default"+str);
                    Constant.setLayoutGone();
                    SdkManager.onBleDisconnect();
            }
        }catch (Exception e){
            LogUtils.i("zsl","exception"+e);
            Constant.setLayoutGone();
            SdkManager.onBleDisconnect();
        }
    }

    /**
     * Each callback is a single field, so setting one replaces the previous one, and null disables
     * the matching action.
     */
    public void setGoPayGoodsCallBack(BleReplyGoPayGoodsCallBack bleCallBack){
        mBleCallBack = bleCallBack;
    }
    public void setBleFaultCallBack(BleFaultCallBack bleFaultCallback){
        mBleFaultCallback = bleFaultCallback;
    }

    public void setBleMachineStatusCallBack(BleMachineStatusCallBack bleMachineStatusCallBack){
        mBleMachineStatusCallBack = bleMachineStatusCallBack;
    }
    /**
     * Called from queryFinish when the query reply allows payment.
     */
    public interface BleReplyGoPayGoodsCallBack{
        void goPayPage();
    }

    /**
     * Called when the device answers with the fault code "8303".
     */
    public interface BleFaultCallBack{
        void goFaultPage();
    }

    /**
     * Receives a 0 or 1 status after a timeout query, or the raw status byte on the payment and
     * pay-success pages.
     */
    public interface BleMachineStatusCallBack{
        void machineStatus(int status);
    }

}
