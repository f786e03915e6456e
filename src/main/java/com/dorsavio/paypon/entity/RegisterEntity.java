/*
 * Holds a customer's account profile: account name, icon, nickname, status, numeric id and login
 * method. Getters and setters simply copy values. status and login_method are ints whose codes are
 * not defined here, and unset ints read 0.
 */
package com.dorsavio.paypon.entity;

public class RegisterEntity {
    //user帳號
    private String customer_account;
    //圖片
    private String acc_icon;
    //暱稱
    private String nickname;
    //狀態
    private int status;
    //使用者user_id
    private int customer_id;
    //登入方式
    private int login_method;

    public String getAcc_icon() {
        return acc_icon;
    }

    public void setAcc_icon(String acc_icon) {
        this.acc_icon = acc_icon;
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

    public int getLogin_method() {
        return login_method;
    }

    public void setLogin_method(int login_method) {
        this.login_method = login_method;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
