/*
 * Holds three type settings as strings, each null until set. Accessors store and return values
 * unchanged, so any check on allowed values has to happen in the caller.
 */
package com.zalroria.pay.entity;

public class ConfigurationEntity {

    private String board_type;
    private String count_type;
    private String crane_type;

    public String getBoard_type() {
        return board_type;
    }

    public void setBoard_type(String board_type) {
        this.board_type = board_type;
    }

    public String getCount_type() {
        return count_type;
    }

    public void setCount_type(String count_type) {
        this.count_type = count_type;
    }

    public String getCrane_type() {
        return crane_type;
    }

    public void setCrane_type(String crane_type) {
        this.crane_type = crane_type;
    }

}
