/*
 * Login reply data: the session token, the account name and the numeric customer id. Each has a
 * getter and setter with no checks on the value.
 */
package com.dorsavio.paypon.entity;

public class LoginEntity {
    //登入令牌
    private String token;
    //user帳號
    private String customer_account;
    //使用者user_id
    private int customer_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomer_account() {
        return customer_account;
    }

    public void setCustomer_account(String customer_account) {
        this.customer_account = customer_account;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }
}
