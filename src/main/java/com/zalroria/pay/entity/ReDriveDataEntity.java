package com.zalroria.pay.entity;

/**
 * Drive reply with code 3011, which carries sensor_command at the top level.
 */
public class ReDriveDataEntity {
    private String sensor_command;

    public String getSensor_command() {
        return sensor_command;
    }
}
