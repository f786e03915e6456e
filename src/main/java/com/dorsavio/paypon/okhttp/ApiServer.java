/*
 * Declares the customer API as a Retrofit service. Each method posts one request body to a path
 * relative to the client's base URL and returns an RxJava Observable that makes the call when it
 * is subscribed. The declared reply type (BaseEntity, BasesEntity or String) tells the converter
 * what to produce. Image upload is the only multipart call; each other method takes one prebuilt
 * body.
 */
package com.dorsavio.paypon.okhttp;

import com.dorsavio.paypon.entity.BaseEntity;
import com.dorsavio.paypon.entity.BasesEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Two paths are declared twice with different reply types: international as String and as
 * BaseEntity, and paypon_query as BasesEntity and as String. A caller picks the method by the
 * reply shape it wants, not by the endpoint. Retrofit builds the implementation of this interface
 * at runtime, so a method added without an HTTP annotation or without annotated parameters fails
 * when it is first used, not at compile time.
 */
public interface ApiServer {
    //登录
    @POST("app/customer/login")
    Observable<BaseEntity> onLogin(@Body RequestBody route);

    //获取蓝牙范围
    @POST("app/customer/base_info")
    Observable<BaseEntity> getBluetoothPower(@Body RequestBody route);

    //注册
    @POST("app/customer/register")
    Observable<BaseEntity> onRegister(@Body RequestBody route);

    //获取语种
    @POST("app/customer/language")
    Observable<String> getLanguageList(@Body RequestBody route);

    //获取国际字典
    @POST("app/customer/international")
    Observable<String> getInternationalList(@Body RequestBody route);

    //获取国际字典
    @POST("app/customer/international")
    Observable<BaseEntity> onInternational(@Body RequestBody route);

    //获取app版本
    @POST("app/customer/app_version")
    Observable<BaseEntity> onAppVersion(@Body RequestBody route);

    //二维码通知
    @POST("app/customer/scan_qr_code")
    Observable<BaseEntity> onScanQRCode(@Body RequestBody route);

    //确认订单
    @POST("app/customer/check_customer_order")
    Observable<BaseEntity> onCheckOrder(@Body RequestBody route);

    //完成订单
    @POST("app/customer/complete_order")
    Observable<BaseEntity> onCompleteOrder(@Body RequestBody route);

    //更新扭蛋机区域
    @POST("app/customer/update_drive_counter")
    Observable<BaseEntity> onUpdateDriveCounter(@Body RequestBody route);

    //获取订单剩余时间
    @POST("app/customer/remaining_time")
    Observable<BaseEntity> onRemainingTime(@Body RequestBody route);

    //发送销量
    @POST("app/customer/gashapon_dropped")
    Observable<BaseEntity> onSendSalesNumber(@Body RequestBody route);

    //上报传感器异常
    @POST("app/customer/report_sensor_log")
    Observable<BaseEntity> reportSensorLog(@Body RequestBody route);

    //获取可支付方式
    @POST("app/customer/payment_type")
    Observable<BaseEntity> onPaymentType(@Body RequestBody route);

    //获取订单支付信息
    @POST("app/customer/create_order")
    Observable<BaseEntity> onOrderPaymentData(@Body RequestBody route);

    //返回PayPay支付
    @POST("app/customer/paypay_pay")
    Observable<BaseEntity> onPayPay(@Body RequestBody route);

    //返回Ali支付
    @POST("app/customer/ksher_ali_pay")
    Observable<BaseEntity> onAliPay(@Body RequestBody route);

    //返回WeChat支付
    @POST("app/customer/ksher_wechat_pay")
    Observable<BaseEntity> onWechatPay(@Body RequestBody route);

    //返回Line Pay支付
    @POST("app/customer/line_pay")
    Observable<BaseEntity> onLinePay(@Body RequestBody route);

    //Paypon支付返回结果
    @POST("app/customer/paypon_query")
    Observable<BasesEntity> onPayResult(@Body RequestBody route);

    //返回失败查询订单
    @POST("app/customer/paypon_query")
    Observable<String> getOrderInfo(@Body RequestBody route);

    //返回失败退款
    @POST("app/customer/paypon_refund")
    Observable<String> onRefund(@Body RequestBody route);

    //充值支付
    @POST("app/customer/recharge")
    Observable<BaseEntity> onRecharge(@Body RequestBody route);

    //订单历史记录
    @POST("app/customer/customer_order_list")
    Observable<BaseEntity> onOrderHistory(@Body RequestBody route);

    //提交公告备注
    @POST("app/customer/notice_remark")
    Observable<BaseEntity> onNoticeRemark(@Body RequestBody route);

    //公告详情
    @POST("app/customer/notice_detail")
    Observable<BaseEntity> onNoticeDetail(@Body RequestBody route);

    //公告列表
    @POST("app/customer/notice_list")
    Observable<BaseEntity> onNoticeList(@Body RequestBody route);

    /**
     * This endpoint has no label of its own; it posts to store_list_on_map, and its reply is
     * parsed into BaseEntity like most methods here.
     */
    @POST("app/customer/store_list_on_map")
    Observable<BaseEntity> getMapList(@Body RequestBody route);

    //故障类型
    @POST("app/customer/fault_types")
    Observable<String> getFaultList(@Body RequestBody route);

    //上报故障
    @POST("app/customer/report_fault_message")
    Observable<String> onReportFault(@Body RequestBody route);

    //上传图片 多媒体相关
    @Multipart
    @POST("app/customer/img_upload")
    Observable<String> uploadBreakdownImage(@Part List<MultipartBody.Part> map);
}
