package com.zalroria.pay.ble;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Receives events from AppBleManager. Methods with a default body are optional, and the rest must
 * be implemented. Write callbacks get the same array that was passed to write().
 * onBleDeviceDisConnected receives true only when disconnectBle started the disconnection.
 */
public interface IBleUpdateUICallback {
    
    /**
     * 扫描开始
     */
    default void onScanStarted() {}
    
    /**
     * 扫描过程中
     * @param device 蓝牙设备对象
     */
    default void onScanning(BluetoothDevice device) {}
    
    /**
     * 扫描结束
     * @param devices 扫描到的蓝牙设备集合
     */
    default void onScanFinished(List<BluetoothDevice> devices) {}
    
    /**
     * 蓝牙开始进行连接操作
     */
    void onBleDeviceStartConnect();
    
    /**
     * 蓝牙连接成功
     */
    void onBleDeviceConnectionSucceeded();
    
    /**
     * 蓝牙连接失败
     * @param reason 失败原因
     */
    void onBleDeviceConnectionFailed(String reason);
    
    /**
     * 蓝牙连接断开
     * @param isClickDisconnect 是否客户端的主动操作
     */
    void onBleDeviceDisConnected(boolean isClickDisconnect);
    
    /**
     * 蓝牙主动发送数据成功
     * @param bytes 发送内容对应的字节数组
     */
    void onBleDeviceWriteSucceeded(@Nullable final byte[] bytes);
    
    /**
     * 蓝牙主动发送数据失败
     * @param bytes 发送内容对应的字节数组
     */
    void onBleDeviceWriteFailed(@Nullable final byte[] bytes);
    
    /**
     * 蓝牙接收远端响应数据
     * @param bytes 接收到的数据
     */
    void onBleDeviceNotify(@Nullable final byte[] bytes);
    
    /**
     * 蓝牙主动读取数据成功
     */
    default void onBleDeviceReadSucceeded() {
    
    }
    
    /**
     * 蓝牙主动读取数据失败
     */
    default void onBleDeviceReadFailed() {
    
    }
    
    /**
     * 蓝牙主动读取数据到的数据
     * @param bytes 响应内容
     */
    default void onBleDeviceRead(@Nullable final byte[] bytes) {
    
    }
    
    /**
     * 服务准备完毕
     * @param device 蓝牙设备
     */
    void onDeviceReady(@NonNull BluetoothDevice device);
}
