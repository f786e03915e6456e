/*
 * Carries two boxed values from a reply, a flag and a count of remaining seconds, so an absent
 * value stays null rather than defaulting.
 */
package com.dorsavio.paypon.entity;

public class CompleteEntity {
    private Boolean machine_set_start_datetime;
    //回復剩餘時間
    private Integer remaining_seconds;

    /**
     * Returns the Boolean itself, so unboxing it in a condition throws NullPointerException when
     * it was never set.
     */
    public Boolean isMachine_set_start_datetime() {
        return machine_set_start_datetime;
    }

    public void setMachine_set_start_datetime(Boolean machine_set_start_datetime) {
        this.machine_set_start_datetime = machine_set_start_datetime;
    }

    public Integer getRemaining_seconds() {
        return remaining_seconds;
    }

    public void setRemaining_seconds(Integer remaining_seconds) {
        this.remaining_seconds = remaining_seconds;
    }
}
