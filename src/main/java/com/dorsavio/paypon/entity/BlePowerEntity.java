/*
 * Carries one integer field from a reply, with a plain getter and setter and no validation; an
 * unset value reads as 0.
 */
package com.dorsavio.paypon.entity;

public class BlePowerEntity {
    //回復藍芽機台功率指數
    private int bluetooth_early_warning_power;

    public int getBluetooth_early_warning_power() {
        return bluetooth_early_warning_power;
    }

    public void setBluetooth_early_warning_power(int bluetooth_early_warning_power) {
        this.bluetooth_early_warning_power = bluetooth_early_warning_power;
    }
}
