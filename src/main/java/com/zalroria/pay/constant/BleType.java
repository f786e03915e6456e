/*
 * String tags naming BLE operations, followed by int codes for connection and write outcomes. The
 * strings and the ints are separate sets, so a tag is compared with equals while a code is
 * compared with ==.
 */
package com.zalroria.pay.constant;

public class BleType {
    /**
     * General configuration and query tags; each value is the lower-case form of its constant
     * name.
     */
    public static final String CONFIGURATION = "configuration";
    public static final String QUERY = "query";
    public static final String ALL_QUERY = "all_query";
    public static final String ALONE_QUERY = "alone_query";
    public static final String NUMBER_QUERY = "number_query";
    public static final String TIME_STAMP_QUERY = "time_stamp_query";
    public static final String SENSOR_FAULT_STATUS_QUERY = "sensor_fault_status_query";
    public static final String SENSOR_KWH_QUERY = "sensor_kwh_query";
    public static final String TEST = "test";
    public static final String FAULT_REPLY = "fault_reply";
    public static final String MACHINE_STATUS_QUERY = "machine_status_query";

    /**
     * Vending tags, sharing the vending_ prefix in both name and value.
     */
    public static final String VENDING_GOODS_INFO_QUERY = "vending_goods_info_query";
    public static final String VENDING_SALE_INFO_QUERY = "vending_sale_info_query";
    public static final String VENDING_WORK_STATUS_QUERY = "vending_work_status_query";
    public static final String VENDING_DATA_QUERY = "vending_data_query";

    /**
     * Drive tags; the three ew_pay variants are distinct values and never equal DRIVE itself.
     */
    public static final String DRIVE = "drive";
    public static final String EW_PAY_DRIVE = "ew_pay_drive";
    public static final String EW_PAY_DRIVE_TEST = "ew_pay_drive_test";
    public static final String EW_PAY_SEND_DRIVE_BUTTON = "ew_pay_send_drive_button";

    /**
     * Sensor order and finish tags, plus a drying drive.
     */
    public static final String SENSOR_ORDER_CODE_QUERY = "sensor_order_code_query";
    public static final String SEND_SENSOR_ORDER_CODE = "send_sensor_order_code";
    public static final String SEND_SENSOR_FINISH_STATUS = "send_sensor_finish_status";
    public static final String DRYING_DRIVE = "drying_drive";

    /**
     * Tags whose values contain "pon".
     */
    public static final String QUERY_PON_COURSE = "query_pon_course";
    public static final String SEND_WASHING_PON_START = "send_washing_pon_start";
    public static final String SEND_WASHING_PON_STATUS = "send_washing_pon_status";

    /**
     * Reply, NFC and laundry drive tags.
     */
    public static final String AMOUNT_REPLY = "amount_reply";
    public static final String CUP_REPLY = "cup_reply";
    public static final String NFC = "nfc";
    public static final String LAUNDRY_DRIVE = "laundry_drive";
    /**
     * The value spells out "multiple", unlike the shortened constant name, so stored or received
     * tags must match the value.
     */
    public static final String EW_PAY_QUERY_MULTI_SALES = "ew_pay_query_multiple_sales";

    /**
     * Consecutive codes from 1 to 8, each distinct; none is 0.
     */
    public static final int BLE_CONNECT_SUCCESS = 1;
    public static final int BLE_CONNECT_FAIL = 2;
    public static final int BLE_DISCONNECTED = 3;
    public static final int BLE_CONNECT_OPE = 4;
    public static final int BLE_WRITE_OPE = 5;
    public static final int BLE_DRIVE_OPE = 6;
    public static final int BLE_TIME_OUT = 7;
    public static final int BLE_WRITE_FAIL = 8;

    /**
     * A string tag, unrelated to the int BLE_CONNECT_OPE, which is 4.
     */
    public static final String CONNECT_OPE = "connect";
}
