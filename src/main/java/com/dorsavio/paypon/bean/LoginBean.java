/*
 * Holds a login response: an int status, error code and message, and a payload describing the
 * account, the device it logged in from, the session token and the language setting.
 */
package com.dorsavio.paypon.bean;

public class LoginBean {

    /**
     * Stored as an int status; error_code and error_msg are null when they are not set.
     */
    private int is_success;
    private String error_code;
    private String error_msg;
    private ResponseDataBean response_data;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        /**
         * customer_id is a primitive int, so an absent id reads as 0.
         */
        private int customer_id;
        private String app_uuid;
        private String user_account;
        /**
         * login_method is a bare int code; its meanings are not defined in this class.
         */
        private int login_method;
        /**
         * acc_icon is typed Object, so its runtime type depends on what was stored, and callers
         * must check that type before casting.
         */
        private Object acc_icon;
        private String nickname;
        private String mobile_brand;
        /**
         * phone_systems is an int code, while sys_version_code is kept as a string.
         */
        private int phone_systems;
        private String sys_version_code;
        /**
         * str_token is held as a plain String with no expiry or validation logic here.
         */
        private String str_token;
        /**
         * language_id is a primitive int that defaults to 0 when absent; the same field name
         * appears in InternationalBean entries.
         */
        private int language_id;
        /**
         * update_datetime is a raw string and is not parsed in this class.
         */
        private String update_datetime;
        /**
         * This is a boxed Double, so it may be null, and unboxing it to a double without a check
         * would throw NullPointerException.
         */
        private Double utc_timestamp;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getApp_uuid() {
            return app_uuid;
        }

        public void setApp_uuid(String app_uuid) {
            this.app_uuid = app_uuid;
        }

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public int getLogin_method() {
            return login_method;
        }

        public void setLogin_method(int login_method) {
            this.login_method = login_method;
        }

        public Object getAcc_icon() {
            return acc_icon;
        }

        public void setAcc_icon(Object acc_icon) {
            this.acc_icon = acc_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile_brand() {
            return mobile_brand;
        }

        public void setMobile_brand(String mobile_brand) {
            this.mobile_brand = mobile_brand;
        }

        public int getPhone_systems() {
            return phone_systems;
        }

        public void setPhone_systems(int phone_systems) {
            this.phone_systems = phone_systems;
        }

        public String getSys_version_code() {
            return sys_version_code;
        }

        public void setSys_version_code(String sys_version_code) {
            this.sys_version_code = sys_version_code;
        }

        public String getStr_token() {
            return str_token;
        }

        public void setStr_token(String str_token) {
            this.str_token = str_token;
        }

        public int getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(int language_id) {
            this.language_id = language_id;
        }

        public String getUpdate_datetime() {
            return update_datetime;
        }

        public void setUpdate_datetime(String update_datetime) {
            this.update_datetime = update_datetime;
        }

        public Double getUtc_timestamp() {
            return utc_timestamp;
        }

        public void setUtc_timestamp(Double utc_timestamp) {
            this.utc_timestamp = utc_timestamp;
        }
    }
}
