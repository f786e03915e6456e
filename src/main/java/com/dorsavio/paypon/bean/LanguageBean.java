/*
 * Holds a response whose payload is a list of language entries, each with an id, name,
 * description, icon string and status.
 */
package com.dorsavio.paypon.bean;

import java.io.Serializable;
import java.util.List;

public class LanguageBean {

    /**
     * Stored as an int status code.
     */
    private int is_success;
    private List<ResponseDataBean> response_data;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public List<ResponseDataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<ResponseDataBean> response_data) {
        this.response_data = response_data;
    }

    /**
     * Only this nested class implements Serializable, so a single entry can be put into an Intent
     * or Bundle, but the outer LanguageBean cannot.
     */
    public static class ResponseDataBean implements Serializable {

        /**
         * The fields begin with a capital letter, and each accessor pair uses the same spelling,
         * so getLanguage_id reads Language_id.
         */
        private int Language_id;
        private String Language_name;
        private String Language_description;
        /**
         * The icon is held as a plain string; this class does not load or check it.
         */
        private String Language_icon;
        /**
         * Language_stauts is spelled this way in the field, getter and setter alike, so renaming
         * one of them alone would break the pair.
         */
        private int Language_stauts;

        public int getLanguage_id() {
            return Language_id;
        }

        public void setLanguage_id(int Language_id) {
            this.Language_id = Language_id;
        }

        public String getLanguage_name() {
            return Language_name;
        }

        public void setLanguage_name(String Language_name) {
            this.Language_name = Language_name;
        }

        public String getLanguage_description() {
            return Language_description;
        }

        public void setLanguage_description(String Language_description) {
            this.Language_description = Language_description;
        }

        public String getLanguage_icon() {
            return Language_icon;
        }

        public void setLanguage_icon(String Language_icon) {
            this.Language_icon = Language_icon;
        }

        public int getLanguage_stauts() {
            return Language_stauts;
        }

        public void setLanguage_stauts(int Language_stauts) {
            this.Language_stauts = Language_stauts;
        }
    }
}
