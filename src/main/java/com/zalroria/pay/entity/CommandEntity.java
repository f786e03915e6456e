package com.zalroria.pay.entity;

/**
 * Reply of the BLE command request; sensor_command is a JSON string of [{type, command}].
 */
public class CommandEntity {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sensor_type;
        private String mac_address;
        private String sensor_command;

        public String getSensor_type() {
            return sensor_type;
        }

        public String getMac_address() {
            return mac_address;
        }

        public String getSensor_command() {
            return sensor_command;
        }
    }
}
