/*
 * Gives callers one static method per API endpoint. Each method passes a parameter map through
 * Constant.onDataEncrypt into a JSON body, calls the matching ApiServer method and subscribes the
 * given Observer. The request runs off the main thread and results arrive on the Android main
 * thread. The ApiServer comes from the RetrofitServiceManager singleton when this class loads, so
 * the first use of the class builds the HTTP client. Image uploads follow their own path: paths
 * become Files, Files become multipart parts, and the parts are posted without going through
 * onDataEncrypt.
 */
package com.dorsavio.paypon.okhttp;

import com.dorsavio.paypon.entity.BaseEntity;
import com.dorsavio.paypon.entity.BasesEntity;
import com.dorsavio.paypon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpRetrofit {
    /**
     * Assigned during static initialisation, so the singleton and its OkHttpClient are created the
     * first time any member here is touched; every wrapper reuses this one instance.
     */
    private static ApiServer apiServer = RetrofitServiceManager.getInstance().getApiService();

    /**
     * The request starts as soon as the wrapper returns, because setSubscribe subscribes at once.
     * The listener gets the reply or the error on the main thread. A raw HashMap is accepted, so
     * neither key types nor value types are checked.
     */
    public static void onLogin(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onLogin(onRequestBody(map)), listener);
    }

    public static void getBluetoothPower(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.getBluetoothPower(onRequestBody(map)), listener);
    }

    public static void onRegister(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onRegister(onRequestBody(map)), listener);
    }

    public static void getLanguageList(HashMap map, Observer<String> listener) {
        setSubscribe(apiServer.getLanguageList(onRequestBody(map)), listener);
    }

    public static void getInternationalList(HashMap map, Observer<String> listener) {
        setSubscribe(apiServer.getInternationalList(onRequestBody(map)), listener);
    }

    public static void onAppVersion(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onAppVersion(onRequestBody(map)), listener);
    }

    public static void onInternational(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onInternational(onRequestBody(map)), listener);
    }

    public static void onScanQRCode(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onScanQRCode(onRequestBody(map)), listener);
    }

    public static void onPayResult(HashMap map, Observer<BasesEntity> listener) {
        setSubscribe(apiServer.onPayResult(onRequestBody(map)), listener);
    }

    public static void onRefund(HashMap map, Observer<String> listener) {
        setSubscribe(apiServer.onRefund(onRequestBody(map)), listener);
    }

    public static void getOrderInfo(HashMap map, Observer<String> listener) {
        setSubscribe(apiServer.getOrderInfo(onRequestBody(map)), listener);
    }

    public static void onPaymentType(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onPaymentType(onRequestBody(map)), listener);
    }

    public static void onOrderPaymentData(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onOrderPaymentData(onRequestBody(map)), listener);
    }

    public static void onCompleteOrder(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onCompleteOrder(onRequestBody(map)), listener);
    }

    public static void onUpdateDriveCounter(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onUpdateDriveCounter(onRequestBody(map)), listener);
    }

    public static void onRemainingTime(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onRemainingTime(onRequestBody(map)), listener);
    }

    public static void onRecharge(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onRecharge(onRequestBody(map)), listener);
    }

    public static void onOrderHistory(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onOrderHistory(onRequestBody(map)), listener);
    }

    public static void onNoticeRemark(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onNoticeRemark(onRequestBody(map)), listener);
    }

    public static void onNoticeList(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onNoticeList(onRequestBody(map)), listener);
    }

    public static void onNoticeDetail(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onNoticeDetail(onRequestBody(map)), listener);
    }

    public static void onCheckOrder(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onCheckOrder(onRequestBody(map)), listener);
    }

    public static void onSendSalesNumber(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.onSendSalesNumber(onRequestBody(map)), listener);
    }

    public static void reportSensorLog(HashMap map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.reportSensorLog(onRequestBody(map)), listener);
    }

    /**
     * These three take typed maps but still go through the same raw onRequestBody as the others.
     */
    public static void getMapList(HashMap<String, Object> map, Observer<BaseEntity> listener) {
        setSubscribe(apiServer.getMapList(onRequestBody(map)), listener);
    }

    public static void getFaultList(HashMap<String, Object> map, Observer<String> listener) {
        setSubscribe(apiServer.getFaultList(onRequestBody(map)), listener);
    }

    public static void onReportFault(HashMap<String, Object> map, Observer<String> listener) {
        setSubscribe(apiServer.onReportFault(onRequestBody(map)), listener);
    }

    /**
     * The parts are sent as built by filesToMultipartBodyParts, skipping onRequestBody, so the
     * upload is not passed through onDataEncrypt.
     */
    public static void uploadBreakdownImage(List<MultipartBody.Part> files, Observer<String> listener) {
        setSubscribe(apiServer.uploadBreakdownImage(files), listener);
    }

    /**
     * Builds one part per file, in list order, all under the same form field name. An empty list
     * gives an empty list, and a null list throws NullPointerException at files.size().
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String multimediaKey) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            MultipartBody.Part part = filesToMultipartBodyParts(file, multimediaKey);
            parts.add(part);
        }
        return parts;
    }

    //将文件转成part
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String multimediaKey) {
        // Every file is labelled image/png whatever its real format. The body reads the file only
        // when the request is written, so a missing file fails during the upload, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // multimediaKey becomes the form field name and the file's own name becomes the part's
        // filename.
        return MultipartBody.Part.createFormData(multimediaKey, file.getName(), requestBody);
    }

    //将图片路径转成文件
    public static List<File> initImages(List<String> imageList) {
        // Paths are wrapped without checking that the files exist; the result keeps the input
        // order.
        List<File> files = new ArrayList<>();
        files.clear();
        for (String path : imageList) {
            File file = new File(path);
            files.add(file);
        }
        return files;
    }

    private static RequestBody onRequestBody(HashMap map) {
        // Whatever string onDataEncrypt returns for the map is sent as the body, labelled as UTF-8
        // JSON.
        String data = Constant.onDataEncrypt(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    }

    /**
     * With two subscribeOn calls, RxJava subscribes to the source on the scheduler nearest to it,
     * io, so the network call runs there; the newThread hop only relays the subscription.
     * observeOn then delivers onNext, onError and onComplete on the Android main thread, so the
     * Observer may touch views. Cancelling is left to the Observer, which receives the Disposable
     * in onSubscribe.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
