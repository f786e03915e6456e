/*
 * Holds one order in the local database: the paying account, the machine, the amount and payment
 * type, the order code, flags for payment, command sending and machine start, two timestamps kept
 * as strings, and a sell counter. The full constructor takes the fields in the order they are
 * declared. The empty constructor lets a record be built first and filled through setters. No
 * setter validates its value.
 */
package com.dorsavio.paypon.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A local order record (table ORDER_RECORD), written as the greenDAO generator leaves an @Entity.
 */
@Entity
public class OrderRecord {
    /**
     * A boxed Long, so a new record can carry a null id. With autoincrement, greenDAO assigns the
     * id on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String user_account;
    private int machine_id;
    /**
     * An int, so amounts are whole numbers.
     */
    private int payment_amount;
    private String payment_type;
    private String order_status;
    /**
     * payment_status is a boolean while order_status is free text, and each is set on its own.
     */
    private boolean payment_status;
    private String order_code;
    /**
     * is_cmd_send and is_machine_start are separate flags, so a record can show a command as sent
     * while the machine is not marked as started.
     */
    private boolean is_cmd_send;
    private boolean is_machine_start;
    /**
     * Dates are plain strings, so their format is whatever the writer uses, and sorting on them is
     * textual.
     */
    private String create_date;
    private String update_date;
    private int sell_counter;

    /**
     * Takes every field in declaration order, id first. Passing null for id leaves it to be
     * assigned on insert.
     */
    public OrderRecord(Long id, String user_account, int machine_id, int payment_amount, String payment_type, String order_status, boolean payment_status, String order_code, boolean is_cmd_send, boolean is_machine_start, String create_date, String update_date, int sell_counter) {
        this.id = id;
        this.user_account = user_account;
        this.machine_id = machine_id;
        this.payment_amount = payment_amount;
        this.payment_type = payment_type;
        this.order_status = order_status;
        this.payment_status = payment_status;
        this.order_code = order_code;
        this.is_cmd_send = is_cmd_send;
        this.is_machine_start = is_machine_start;
        this.create_date = create_date;
        this.update_date = update_date;
        this.sell_counter = sell_counter;
    }

    /**
     * Leaves every field at its default: null id and strings, 0 for numbers and false for flags.
     */
    public OrderRecord() {
    }

    /**
     * Null until the record is inserted or given an id through setId.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_account() {
        return this.user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public int getMachine_id() {
        return this.machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public int getPayment_amount() {
        return this.payment_amount;
    }

    public void setPayment_amount(int payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getPayment_type() {
        return this.payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public boolean getPayment_status() {
        return this.payment_status;
    }

    public void setPayment_status(boolean payment_status) {
        this.payment_status = payment_status;
    }

    public String getOrder_code() {
        return this.order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public boolean getIs_cmd_send() {
        return this.is_cmd_send;
    }

    public void setIs_cmd_send(boolean is_cmd_send) {
        this.is_cmd_send = is_cmd_send;
    }

    public boolean getIs_machine_start() {
        return this.is_machine_start;
    }

    public void setIs_machine_start(boolean is_machine_start) {
        this.is_machine_start = is_machine_start;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_date() {
        return this.update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     * Only set through the constructor or setSell_counter. Nothing here increments it.
     */
    public int getSell_counter() {
        return this.sell_counter;
    }

    public void setSell_counter(int sell_counter) {
        this.sell_counter = sell_counter;
    }
}
