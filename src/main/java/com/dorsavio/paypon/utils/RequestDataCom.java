/*
 * Each backend call is wrapped in a static method that builds a parameter map, mostly from values
 * held in Constant, and hands it with an RxJava Observer to HttpRetrofit. The reply is reduced to
 * a success flag and a string for a ResultCallBack. Success usually needs the server's success
 * flag and a non-null data part. The string is then either that data re-serialised to JSON, or the
 * whole raw body for endpoints observed as String. Failures the server reports pass an empty
 * string, while thrown exceptions and transport errors pass a fixed Japanese retry message. Auth
 * codes 7000 and 7001 clear the login or registration state and start a silent login or
 * registration, and register and login replies write the account, customer id and token into
 * Constant for later requests to read.
 */
package com.dorsavio.paypon.utils;

import android.content.Context;
import android.os.Build;

import com.dorsavio.paypon.application.MyApplication;
import com.dorsavio.paypon.entity.BaseEntity;
import com.dorsavio.paypon.entity.BasesEntity;
import com.dorsavio.paypon.entity.BlePowerEntity;
import com.dorsavio.paypon.entity.FaultDescribeEntity;
import com.dorsavio.paypon.entity.InternationalEntity;
import com.dorsavio.paypon.entity.LanguageEntity;
import com.dorsavio.paypon.entity.LoginEntity;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.entity.PayResultEntity;
import com.dorsavio.paypon.entity.RefundEntity;
import com.dorsavio.paypon.entity.RegisterEntity;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.okhttp.HttpRetrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * All members are static and the class keeps no fields of its own; all shared state lives in
 * Constant, so any caller can use these methods without an instance.
 */
public class RequestDataCom {
    /**
     * 注册
     */
    public static void onRegister(final ResultCallBack callBack) {
        // Seven entries go into the map; login_method and phone_systems are sent as the number 1,
        // and icon and nickname are sent as empty strings rather than being left out.
        HashMap<String, Object> param = new HashMap<>(7);
        param.put("login_method", 1);
        param.put("user_account", Constant.getUserAccount());
        param.put("acc_icon", "");
        param.put("nickname", "");
        // Appending an empty string turns the model and the release into Strings; a null value
        // would be sent as the text "null".
        param.put("mobile_brand", Build.MODEL + "");
        param.put("phone_systems", 1);
        param.put("sys_version_code", Build.VERSION.RELEASE + "");
        // onSubscribe and onComplete do nothing, so the Disposable is never kept and this code has
        // no way to cancel the request once it is started.
        HttpRetrofit.onRegister(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    // A true flag with null data falls to the else branch and reports failure; a
                    // null entity throws here and is caught below.
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        // The data part is turned back into a JSON string so it can be parsed into
                        // RegisterEntity and also handed to the callback unchanged.
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        RegisterEntity registerEntity = FastjsonUtils.fromJson(result, RegisterEntity.class);
                        // The registration flag is stored before the account and id are read. If
                        // the parsed entity is null, the next line throws, the catch reports
                        // failure, and the flag stays true.
                        Constant.setRegisterStatus(true);//以实现注册
                        // The + "" makes a String of whatever getCustomer_account returns, so a
                        // null account would be stored as the text "null".
                        Constant.setUserAccount(registerEntity.getCustomer_account() + "");
                        Constant.setCustomerId(registerEntity.getCustomer_id());
                        //注册成功且没有回调时自动登录
                        if (callBack == null)
                            onLogin(null);
                        // With a null callback this call does nothing, so a silent registration
                        // ends once it has started the login. If a non-null callback throws here,
                        // the catch below calls it again with false, so it can receive both
                        // outcomes.
                        onResultCallBack(true, result, callBack);
                    } else {
                        // An empty string marks a failure the server reported, as opposed to the
                        // retry message used for exceptions. No error code is checked here, so a
                        // failed registration starts no further request.
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from storing state ends here, including a null
                    // entity or a null data field.
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport and HTTP-layer errors arrive here with the same message as parse
                // failures, so callers cannot tell the two apart.
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 登录
     */
    public static void onLogin(final ResultCallBack callBack) {
        // Only the login method and the stored account are sent. The account comes from Constant,
        // which a successful registration fills, and the token comes back in the reply rather than
        // being sent.
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("login_method", 1);
        param.put("user_account", Constant.getUserAccount());
        HttpRetrofit.onLogin(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    // This uses the same success test as registration: the flag is true and a data
                    // part is present.
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        LoginEntity loginEntity = FastjsonUtils.fromJson(result, LoginEntity.class);
                        // Login status, token, account and customer id are all replaced before the
                        // callback runs, so a callback can read them from Constant at once. The
                        // flag is set before the token is read, so a null parsed entity leaves it
                        // true while the catch reports failure.
                        Constant.setLoginStatus(true);//以实现登录
                        Constant.setToken(loginEntity.getToken());
                        // The account in the reply overwrites the one that was sent, which keeps
                        // Constant in step with the server.
                        Constant.setUserAccount(loginEntity.getCustomer_account());
                        Constant.setCustomerId(loginEntity.getCustomer_id());
                        onResultCallBack(true, result, callBack);
                    } else {
                        //7001
                        if("7001".equals(entity.getError_code())){
                            // On 7001 the registration flag is cleared and a silent registration
                            // starts. Because onRegister with a null callback calls onLogin(null)
                            // when it succeeds, this chain ends in a fresh login. Login does not
                            // go through onTokenInvalid, so a 7000 reply here starts nothing.
                            Constant.setRegisterStatus(false);//以便注册过期
                            onRegister(null);
                        }
                        // The caller still hears failure for this attempt even when a
                        // re-registration has started; nothing waits for that registration to
                        // finish.
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取蓝牙预警电量值
     */
    public static void getBluetoothPower(final ResultCallBack callBack) {
        // An empty map is sent, so this request carries no parameters from this code.
        HttpRetrofit.getBluetoothPower(new HashMap<String, Object>(),new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        // The warning level is stored in Constant before the callback runs, so
                        // readers of Constant see it even when the caller passes a null callback.
                        BlePowerEntity blePowerEntity = FastjsonUtils.fromJson(result, BlePowerEntity.class);
                        Constant.setBlePower(blePowerEntity.getBluetooth_early_warning_power());
                        onResultCallBack(true, result, callBack);
                    } else {
                        //7001
                        if("7001".equals(entity.getError_code())){
                            // Only 7001 is acted on here, through the same re-registration as in
                            // onLogin; a 7000 reply is not routed to onTokenInvalid in this
                            // method.
                            Constant.setRegisterStatus(false);//以便注册过期
                            onRegister(null);
                        }
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取语言列表
     */
    public static void getLanguageList(final ResultCallBack callBack) {
        // This endpoint is observed as a raw String, so the reply is parsed here rather than in
        // the HTTP layer.
        HttpRetrofit.getLanguageList(new HashMap<String, Object>(),new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    // The raw body is parsed into LanguageEntity only to test the success flag and
                    // the data. A body that is not valid JSON, or parses to null, throws and is
                    // caught below.
                    LanguageEntity languageEntity = FastjsonUtils.fromJson(result, LanguageEntity.class);
                    if (languageEntity.isIs_success() && (languageEntity.getResponse_data() != null)) {
                        // On success the whole raw body, envelope included, is passed on rather
                        // than just the data part as in the BaseEntity methods, so callers parse
                        // the outer wrapper themselves.
                        onResultCallBack(true, result, callBack);
                    } else {
                        // Every error code goes through onTokenInvalid before failure is reported.
                        // It logs in again on 7000, registers again on 7001, and ignores every
                        // other code.
                        onTokenInvalid(languageEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取国际化列表
     */
    public static void getInternationalList(final int id, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(2);
        // An id of 0 is sent as an empty string instead of a number. For example, id 0 gives
        // page_id "" while id 5 gives page_id 5 as an Integer, so this map mixes String and
        // Integer values.
        param.put("page_id", id == 0 ? "" : id);
        // The language is read from Constant, so the list follows whichever language id was last
        // stored there.
        param.put("language_id", Constant.getLanguageId());
        HttpRetrofit.getInternationalList(param,new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    InternationalEntity baseEntity = FastjsonUtils.fromJson(result, InternationalEntity.class);
                    if (baseEntity.isIs_success() && (baseEntity.getResponse_data() != null)) {
                        // As with the language list, the full raw body reaches the callback.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(baseEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取APP的谷歌版本号
     */
    public static void onGoogleVersion(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The app name is fixed to the Play-channel value whatever channel the app came from;
        // onVersion is the method that chooses by channel.
        param.put("app_name", "PayPon.Google");
        param.put("os_type", "android");
        // This shares the onAppVersion endpoint with onVersion; only the app_name differs.
        HttpRetrofit.onAppVersion(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        // Only the data part, re-serialised to JSON, reaches the callback; the
                        // version itself is not compared or stored here.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取APP的版本号
     */
    public static void onVersion(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // Play-channel builds ask for the Play app name and every other build asks for the plain
        // Android one, so each channel is looked up under its own name.
        if (MyApplication.isGooglePlayChannel()) {
            param.put("app_name", "PayPon.Google");
        } else {
            param.put("app_name", "PayPon.Android");
        }
        param.put("os_type", "android");
        HttpRetrofit.onAppVersion(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取国际化
     */
    public static void onInternational(final ResultCallBack callBack) {
        // Unlike getInternationalList, the page id here comes from Constant and is sent as stored,
        // with no special case for 0.
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("language_id", Constant.getLanguageId());
        param.put("page_id", Constant.getPageId());
        HttpRetrofit.onInternational(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        // The data is passed on as JSON and nothing is cached here, so applying
                        // the returned texts is left to the caller.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 根据售货机二维码获取Mac地址信息
     */
    public static void onMacAddress(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The QR code is read from Constant only when the map is built, so it has to be stored
        // there before the call.
        param.put("qr_code", Constant.getQRCode());
        HttpRetrofit.onScanQRCode(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        // The reply data is returned as JSON without being read, and this method
                        // stores nothing about the machine in Constant.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 支付结果查询
     */
    public static void onPaymentResult(Context context, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The order code is read from Constant when the request is built, so it has to be stored
        // before the result is queried.
        param.put("order_code", Constant.getOrderCode());
        HttpRetrofit.onPayResult(param,new Observer<BasesEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BasesEntity entity) {
                try {
                    // This reply type carries the success flag as a number, and only the value 1
                    // counts as success.
                    if (entity.getIs_success() ==1 && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        PayResultEntity payResultEntity = FastjsonUtils.fromJson(result, PayResultEntity.class);
                        // Even when the request itself succeeded, the payment status decides the
                        // outcome.
                        if (payResultEntity.isOrder_payment_status()){
                            // The callback fires before the local order record is marked paid. If
                            // the lookup or the update throws, the error is not reported again, so
                            // the caller hears only success.
                            onResultCallBack(true, result, callBack);
                            try {
                                // The order code is read from Constant again rather than reused
                                // from the request, so if the stored code changed in between, a
                                // different record is looked up.
                                OrderRecord orderRecord = Constant.mDbController.searchByWhere(Constant.getOrderCode());
                                orderRecord.setOrder_status("paid");
                                Constant.mDbController.updateData(orderRecord);
                            } catch (Exception dbException) {
                                dbException.printStackTrace();
                            }
                        }else {
                            // An unpaid order reports false but passes the full JSON data rather
                            // than an empty string. This lets the caller tell a not-yet-paid order
                            // from a server failure, whose string is empty.
                            onResultCallBack(false, result, callBack);
                        }
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 退款查询结果
     */
    public static void onRefundResult(Context context, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The refund state is queried for the order code currently held in Constant.
        param.put("order_code", Constant.getOrderCode());
        HttpRetrofit.onRefund(param,new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    RefundEntity refundEntity = FastjsonUtils.fromJson(result, RefundEntity.class);
                    // Only the success flag is checked, so a reply with null data still counts as
                    // success and its raw body goes to the callback.
                    if (refundEntity.isIs_success()) {
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(refundEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取订单信息
     */
    public static void getOrderInfo(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("order_code", Constant.getOrderCode());
        HttpRetrofit.getOrderInfo(param,new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    // The order-info body is parsed with RefundEntity only to read its success
                    // flag and error code, so this depends on the two replies sharing that
                    // envelope.
                    RefundEntity refundEntity = FastjsonUtils.fromJson(result, RefundEntity.class);
                    if (refundEntity.isIs_success()) {
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(refundEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 支付方式
     */
    public static void onPayMethods(Context context, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(1);
        // app_type is sent as the string "1", not as a number the way login_method is in
        // onRegister.
        param.put("app_type", "1");
        HttpRetrofit.onPaymentType(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取订单号和支付数据
     */
    public static void onOrderCodeAndPaymentData(Context context, String code, int price, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The machine id comes from Constant, while pay_type and pay_price come from the caller.
        // The int price is sent unchanged, with no check for zero or negative values.
        param.put("gashapon_id", Constant.getMachineId());//售货机ID
        param.put("pay_type", code);
        param.put("pay_price", price);
        HttpRetrofit.onOrderPaymentData(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        // Nothing from this reply is written to Constant, so the caller must store
                        // any order code it needs. onPaymentResult, onCompleteOrder and the other
                        // order calls read the code only from Constant.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 订单和支付之后完成用户数据
     */
    public static void onCompleteOrder(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("order_code", Constant.getOrderCode());
        // cmd_status is always sent as "1", and the sold counter comes from Constant, so the
        // counter has to be updated before this call.
        param.put("cmd_status", "1");
        param.put("sell_counter", Constant.getCountVal());
        HttpRetrofit.onCompleteOrder(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    // Success here needs only the flag. A reply without data still succeeds, and
                    // its data part is serialised as it is, whatever toJson makes of null.
                    if (entity.getIs_success()) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 售货机的售卡计数上传
     */
    public static void onUpdateDriveCounter(Context context, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("order_code", Constant.getOrderCode());
        // This pairs the current order with a sensor log id from Constant; both are read when the
        // map is built.
        param.put("sensor_counter_log_id", Constant.getSensorLogId());
        HttpRetrofit.onUpdateDriveCounter(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查看历史订单
     */
    public static void onOrderHistory(Context context, int startIndex, int limitCount, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The index and count are passed through as given, with no range check, so paging is left
        // entirely to the caller and the server.
        param.put("start_index", startIndex);
        param.put("limit_count", limitCount);
        HttpRetrofit.onOrderHistory(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询最新的备注项
     */
    public static void onNoticeRemark(Context context, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The request is scoped by customer id, which a successful registration or login stores in
        // Constant; before either, whatever value Constant holds is sent.
        param.put("customer_id", Constant.getCustomerId());
        HttpRetrofit.onNoticeRemark(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 显示备注项列表
     */
    public static void onNoticeList(Context context, int startIndex, int limitCount, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // Unlike the remark and detail calls, this list is scoped by the store id from Constant
        // rather than by customer.
        param.put("store_id", Constant.getStoreId());
        param.put("start_index", startIndex);
        param.put("limit_count", limitCount);
        HttpRetrofit.onNoticeList(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 备注详细信息查询
     */
    public static void onNoticeDetail(Context context, String remarkId, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();
        // The caller's remark id is sent under the key notice_id, together with the customer id
        // from Constant.
        param.put("notice_id", remarkId);
        param.put("customer_id", Constant.getCustomerId());
        HttpRetrofit.onNoticeDetail(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 核对订单列表
     */
    public static void onCheckOrder(String orderNumber, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(1);
        // The caller passes a single string under list_order, so any joining of several order
        // numbers has to happen before the call.
        param.put("list_order", orderNumber);
        HttpRetrofit.onCheckOrder(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    // As in onCompleteOrder, the flag alone decides success, and a missing data
                    // part does not make the call fail.
                    if (entity.getIs_success()) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 发送售货机销售的数量
     */
    public static void onSendSalesNumber(int position, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(2);
        // The position argument is what gets sent as sell_counter, whereas onCompleteOrder and
        // reportSensorLog send the counter held in Constant.
        param.put("sell_counter", position);
        param.put("order_code", Constant.getOrderCode());
        HttpRetrofit.onSendSalesNumber(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success()) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 上传蓝牙信息数据
     */
    public static void reportSensorLog(int power, final ResultCallBack callBack) {
        // Five entries are sent: the machine id and counter from Constant, the given power, and
        // two fixed string values.
        HashMap<String, Object> param = new HashMap<>(5);
        param.put("gashapon_id", Constant.getMachineId());
        param.put("battery_power", power);
        param.put("sell_counter", Constant.getCountVal());
        // report_source and sold_out_flg are sent as the same fixed strings on every report,
        // whatever the power or counter.
        param.put("report_source", "2");
        param.put("sold_out_flg", "1");
        HttpRetrofit.reportSensorLog(param,new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success()) {
                        // Success passes an empty string, so for this method an empty string does
                        // not mean failure and the boolean must be checked.
                        onResultCallBack(true, "", callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取地图列表
     */
    public static void getMapList(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(3);
        // This is the only request in this class that puts the token in the map itself. It is sent
        // with the account and customer id, so all three come from a prior login.
        param.put("str_token", Constant.getToken());
        param.put("user_account", Constant.getUserAccount());
        param.put("customer_id", Constant.getCustomerId());
        HttpRetrofit.getMapList(param, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseEntity entity) {
                try {
                    if (entity.getIs_success() && (entity.getResponse_data() != null)) {
                        String result = FastjsonUtils.toJson(entity.getResponse_data());
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(entity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取售货机故障简述列表查询
     */
    public static void getFaultList(final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(1);
        // Fault descriptions are requested in the language currently stored in Constant.
        param.put("language_id", Constant.getLanguageId());
        HttpRetrofit.getFaultList(param, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    FaultDescribeEntity faultDescribeEntity = FastjsonUtils.fromJson(result, FaultDescribeEntity.class);
                    if (faultDescribeEntity.isIs_success() && (faultDescribeEntity.getResponse_data() != null)) {
                        // The whole raw body, not just the data part, goes to the callback.
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(faultDescribeEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 上传故障图片
     */
    public static void uploadBreakdownImage(List<String> picturePaths, final ResultCallBack callBack) {
        // Inside HttpRetrofit the picture paths become upload parts in two steps, first initImages
        // and then filesToMultipartBodyParts under the part name image, and they are sent as one
        // request.
        HttpRetrofit.uploadBreakdownImage(HttpRetrofit.filesToMultipartBodyParts(HttpRetrofit.initImages(picturePaths), "image"), new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors report a short server-error text rather than the retry message
                // used by the other methods.
                onResultCallBack(false, "サーバーエラー!", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 上传故障内容
     */
    public static void onReportFault(String informationName, String informationId, String informationPicture, final ResultCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>(1);
        // The machine id from Constant is sent with the caller's description, fault type id and
        // photo name, each passed as given.
        param.put("gashapon_id", Constant.getMachineId());
        param.put("information", informationName);
        param.put("fault_type_id", informationId);
        param.put("photo_name", informationPicture);
        HttpRetrofit.onReportFault(param, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String result) {
                try {
                    // The reply is parsed with FaultDescribeEntity for its envelope, and success
                    // needs a non-null data part as well as the flag.
                    FaultDescribeEntity baseEntity = FastjsonUtils.fromJson(result, FaultDescribeEntity.class);
                    if (baseEntity.isIs_success() && (baseEntity.getResponse_data() != null)) {
                        onResultCallBack(true, result, callBack);
                    } else {
                        onTokenInvalid(baseEntity.getError_code());
                        onResultCallBack(false, "", callBack);
                    }
                } catch (Exception e) {
                    onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
                }
            }

            @Override
            public void onError(Throwable e) {
                onResultCallBack(false, "只今システムが混み合っておりますので、もう一度操作していただくか、時間を置いてから操作してください。", callBack);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //=====通用方法是=============
    public static void onTokenInvalid(String errorCode) {
        // A null or unknown code matches neither branch, because the literal's equals returns
        // false, so nothing happens. 7000 clears only the login flag and logs in again with the
        // stored account. 7001 clears the registration flag and registers anew, which then logs
        // in. Both run with null callbacks and the failed request is not retried here.
        if ("7000".equals(errorCode)) {
            // Clearing the flag before the call means code reading Constant sees the session as
            // logged out until the new login succeeds.
            Constant.setLoginStatus(false);
            RequestDataCom.onLogin(null);
        } else if ("7001".equals(errorCode)) {
            Constant.setRegisterStatus(false);//以便注册过期
            RequestDataCom.onRegister(null);
        }
    }

    /**
     * This clears the registration flag in Constant, shows a long toast, and selects tab 0 of the
     * stored navigation bar if there is one. Unlike onTokenInvalid, it sends no request.
     */
    public static void onAccountNotExist(Context mContext) {
        Constant.setRegisterStatus(false);//以便注册过期
        ToastUtils.showLong("アカウントが存在しません。再登録してください");
        // The navigation bar is a static held in Constant and may be null; in that case the tab
        // switch is skipped rather than throwing.
        if (Constant.navigationBar != null) {
            Constant.navigationBar.selectTab(0, false);
        }
    }

    /**
     * Every outcome in this class passes through here, which is what lets the internal silent
     * calls pass a null callback. The callback runs on whichever thread delivered the Observer
     * event, since no thread switch is made here.
     */
    private static void onResultCallBack(boolean status, String data, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.resultCallBack(status, data);
        }
    }
}
