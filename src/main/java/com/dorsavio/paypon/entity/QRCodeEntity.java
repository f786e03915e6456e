/*
 * Groups gashapon data (id, count, breakdown status), a goods entry (id, name, price, JAN code)
 * and Bluetooth identifiers (code, MAC address, sensor id). All fields are stored as set, and MAC
 * address and sensor id are plain strings with no format check.
 */
package com.dorsavio.paypon.entity;

public class QRCodeEntity {

    private String bluetooth_code;
    /**
     * Integer status code with values not defined here. An unset field reads 0, which a caller
     * cannot tell apart from a real 0.
     */
    private int gashapon_breakdown_status;
    private int gashapon_count;
    private int gashapon_id;
    private int goods_id;
    private String goods_name;
    /**
     * Whole-number price in an int, with no currency or unit held alongside it.
     */
    private int goods_price;
    private String jan_code;
    private String mac_address;

    private String sensor_id;

    public String getBluetooth_code() {
        return bluetooth_code;
    }

    public void setBluetooth_code(String bluetooth_code) {
        this.bluetooth_code = bluetooth_code;
    }

    public int getGashapon_breakdown_status() {
        return gashapon_breakdown_status;
    }

    public void setGashapon_breakdown_status(int gashapon_breakdown_status) {
        this.gashapon_breakdown_status = gashapon_breakdown_status;
    }

    public int getGashapon_count() {
        return gashapon_count;
    }

    public void setGashapon_count(int gashapon_count) {
        this.gashapon_count = gashapon_count;
    }

    public int getGashapon_id() {
        return gashapon_id;
    }

    public void setGashapon_id(int gashapon_id) {
        this.gashapon_id = gashapon_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public String getJan_code() {
        return jan_code;
    }

    public void setJan_code(String jan_code) {
        this.jan_code = jan_code;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getSensor_id() {
        return sensor_id;
    }

    public void setSensor_id(String sensor_id) {
        this.sensor_id = sensor_id;
    }
}
