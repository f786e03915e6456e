/*
 * Describes one product entry with a numeric amount and string finish number, finish status and
 * repeat count.
 */
package com.zalroria.pay.entity;

public class ProductInfoBean {
    /**
     * amount is a primitive int, so an unset amount reads as 0, not null.
     */
    private int amount;
    private String finish_number;
    private String finish_status;

    /**
     * Defaults to "1" until a setter replaces it; the finish fields have no default and start
     * null.
     */
    private String repeat_count ="1";

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getFinish_number() {
        return finish_number;
    }

    public void setFinish_number(String finish_number) {
        this.finish_number = finish_number;
    }

    public String getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(String finish_status) {
        this.finish_status = finish_status;
    }

    public String getRepeat_count() {
        return repeat_count;
    }

    public void setRepeat_count(String repeat_count) {
        this.repeat_count = repeat_count;
    }
}
