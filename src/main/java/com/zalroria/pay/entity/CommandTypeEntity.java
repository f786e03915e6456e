/*
 * A type and command pair read from a reply, exposed through getters only.
 */
package com.zalroria.pay.entity;

public class CommandTypeEntity {
    private String type;
    private String command;

    public String getType() {
        return type;
    }

    public String getCommand() {
        return command;
    }
}
