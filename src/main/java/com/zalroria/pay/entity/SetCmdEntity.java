/*
 * Lane-setting command holding the machine position and lane number, both null until set, plus two
 * extra parameters.
 */
package com.zalroria.pay.entity;

public class SetCmdEntity {

    /**
     ● MACHINE_POS:机器地址
     ● S_KNO:货道号
     ● S_SY1:出货分格语句
     ● S_SY2:备用参数
     */
    private String machine_pos;
    private String S_KNO;
    /**
     * S_SY1 and S_SY2 start as "0", so their getters return "0" rather than null when they were
     * never set.
     */
    private String S_SY1 ="0";
    private String S_SY2 ="0";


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

    public String getS_SY1() {
        return S_SY1;
    }

    public void setS_SY1(String s_SY1) {
        S_SY1 = s_SY1;
    }

    public String getS_SY2() {
        return S_SY2;
    }

    public void setS_SY2(String s_SY2) {
        S_SY2 = s_SY2;
    }
}
