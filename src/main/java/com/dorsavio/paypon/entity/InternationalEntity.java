/*
 * Wraps a reply made of an error code, an error message, a success flag and a list of
 * International rows. ResponseDataBean is a nested row type with a similar shape plus a page-entry
 * id and status. The response list is typed to International, so this wrapper does not hold those
 * two extra fields.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class InternationalEntity {

    private String error_code;
    private String error_msg;
    private boolean is_success;
    /**
     * Null until set, and the getter returns this same reference rather than a copy.
     */
    private List<International> response_data;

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

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public List<International> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<International> response_data) {
        this.response_data = response_data;
    }

    /**
     * Row shape mirroring the International ids and value, adding language_page_id and
     * language_page_status. As a static nested class it can be built without a wrapper instance.
     */
    public static class ResponseDataBean {

        private int language_page_id;
        private int language_id;
        private int page_id;
        private int position_id;
        private String language_value;
        /**
         * Numeric status whose values are not defined here; it reads 0 when unset.
         */
        private int language_page_status;

        public int getLanguage_page_id() {
            return language_page_id;
        }

        public void setLanguage_page_id(int language_page_id) {
            this.language_page_id = language_page_id;
        }

        public int getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(int language_id) {
            this.language_id = language_id;
        }

        public int getPage_id() {
            return page_id;
        }

        public void setPage_id(int page_id) {
            this.page_id = page_id;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getLanguage_value() {
            return language_value;
        }

        public void setLanguage_value(String language_value) {
            this.language_value = language_value;
        }

        public int getLanguage_page_status() {
            return language_page_status;
        }

        public void setLanguage_page_status(int language_page_status) {
            this.language_page_status = language_page_status;
        }
    }
}
