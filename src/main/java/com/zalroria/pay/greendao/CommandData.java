package com.zalroria.pay.greendao;

/**
 * greenDAO entity of the COMMAND_DATA table: a BLE command (hex) by its type.
 */
public class CommandData {
    private String type;
    private String command;

    public CommandData() {
    }

    public CommandData(String type, String command) {
        this.type = type;
        this.command = command;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
