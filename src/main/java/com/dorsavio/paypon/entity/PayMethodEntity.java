/*
 * Holds the list of payment channels in one mutable field, which stays null until it is set.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class PayMethodEntity {
    //可用支付方式
    private List<String> channel_list;

    public List<String> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<String> channel_list) {
        this.channel_list = channel_list;
    }
}
