/*
 * Reply listing the available languages, each a numeric id with a display name, next to the
 * success flag and the error code. All fields have plain getters and setters.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class LanguageEntity {

    private boolean is_success;
    private String error_code;
    /**
     * Stays null until it is set. An empty list in the reply is different from a missing one.
     */
    private List<ResponseDataBean> response_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public List<ResponseDataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<ResponseDataBean> response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        /**
         * A numeric id, where fault types use String ids.
         */
        private int language_id;
        private String language_name;

        public int getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(int language_id) {
            this.language_id = language_id;
        }

        public String getLanguage_name() {
            return language_name;
        }

        public void setLanguage_name(String language_name) {
            this.language_name = language_name;
        }
    }
}
