/*
 * Pairs a sensor id with a plain list of command strings. Both start null, and the list is stored
 * and returned as the same reference.
 */
package com.zalroria.pay.entity;

import java.util.List;

public class CommandListEntity {

    private String sensor_id;
    private List<String> sensor_command;

    public String getSensor_id() {
        return sensor_id;
    }

    public void setSensor_id(String sensor_id) {
        this.sensor_id = sensor_id;
    }

    public List<String> getSensor_command() {
        return sensor_command;
    }

    public void setSensor_command(List<String> sensor_command) {
        this.sensor_command = sensor_command;
    }

}
