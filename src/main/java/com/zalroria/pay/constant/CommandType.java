package com.zalroria.pay.constant;

/**
 * BLE command types of the large-laundry requests; the name is the command_type sent.
 */
public enum CommandType {
    DRIVE("drive"),
    TEST_DRIVE("test_drive"),
    INFO_QUERY("info_query"),
    SET_QUERY("set_query");

    private final String name;

    CommandType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
