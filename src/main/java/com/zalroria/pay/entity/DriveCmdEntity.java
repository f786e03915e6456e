/*
 * Parameter holder for a dispensing command; every value, amount included, is kept as a string and
 * is null until set. The documented fields map one-to-one onto the accessors below.
 */
package com.zalroria.pay.entity;

public class DriveCmdEntity {
    /**
     ● MACHINE_POS:机器地址
     ● S_MOK:机台号
     ● S_SEQ:控制器
     ● S_KNO:出货起始货道号
     ● S_MON:出货条数
     ● amount:金额
     */
    private String S_MOK;
    private String machine_pos;
    private String S_KNO;
    private String S_MON;
    private String amount;

    private String S_SEQ ;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getS_MOK() {
        return S_MOK;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment still
     * writes the field. The same holds for the other S_ setters.
     */
    public void setS_MOK(String s_MOK) {
        S_MOK = s_MOK;
    }

    public String getMachine_pos() {
        return machine_pos;
    }

    public void setMachine_pos(String machine_pos) {
        this.machine_pos = machine_pos;
    }

    public String getS_KNO() {
        return S_KNO;
    }

    public void setS_KNO(String s_KNO) {
        S_KNO = s_KNO;
    }

    public String getS_MON() {
        return S_MON;
    }

    public void setS_MON(String s_MON) {
        S_MON = s_MON;
    }

    public String getS_SEQ() {
        return S_SEQ;
    }

    public void setS_SEQ(String s_SEQ) {
        S_SEQ = s_SEQ;
    }

}
