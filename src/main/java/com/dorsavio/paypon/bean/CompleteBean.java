/*
 * Holds a response with an int status, error code and message strings, and a nested payload with a
 * start flag and a remaining-seconds count.
 */
package com.dorsavio.paypon.bean;

public class CompleteBean {

    /**
     * Stored as an int status, unlike the boolean flag in ALiPayBean and OrderCodeBean.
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
         * This is a boxed Boolean, so it is null when no value is set. Unboxing
         * isMachine_set_start_datetime() into a boolean would then throw NullPointerException, so
         * callers should check for null first.
         */
        private Boolean machine_set_start_datetime;

        public Boolean isMachine_set_start_datetime() {
            return machine_set_start_datetime;
        }

        public void setMachine_set_start_datetime(Boolean machine_set_start_datetime) {
            this.machine_set_start_datetime = machine_set_start_datetime;
        }

        /**
         * This is a primitive int, so an absent value reads as 0, which looks the same as zero
         * seconds remaining.
         */
        private int remaining_seconds;

        public int getRemaining_seconds() {
            return remaining_seconds;
        }

        public void setRemaining_seconds(int remaining_seconds) {
            this.remaining_seconds = remaining_seconds;
        }
    }
}
