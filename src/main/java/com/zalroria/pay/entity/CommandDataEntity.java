/*
 * Mutable holder for one sensor's command data: an id, a timestamp, a MAC address and a nonce, all
 * kept as strings, plus a list of SensorCommandEntity items. Nothing is validated, and every field
 * starts null.
 */
package com.zalroria.pay.entity;

import java.util.List;

public class CommandDataEntity {
    private String sensor_id;
    /**
     * The timestamp is kept as text; nothing here parses it into a time value.
     */
    private String update_time_stamp;
    private String mac_address;
    private String nonce_str;
    /**
     * The getter and setter share this list without copying, so edits made through either side
     * change this object.
     */
    private List<SensorCommandEntity> sensor_command;

    public String getSensor_id() {
        return sensor_id;
    }

    public void setSensor_id(String sensor_id) {
        this.sensor_id = sensor_id;
    }

    public String getUpdate_time_stamp() {
        return update_time_stamp;
    }

    public void setUpdate_time_stamp(String update_time_stamp) {
        this.update_time_stamp = update_time_stamp;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public List<SensorCommandEntity> getSensor_command() {
        return sensor_command;
    }

    public void setSensor_command(List<SensorCommandEntity> sensor_command) {
        this.sensor_command = sensor_command;
    }

}
