package com.galralor.lancy.assistant.ls;

/**
 * The LSKTV command that a wake-up key sends: its action and the two parameters m0 and m1.
 */
public class LSWakeUpKey {

    private String action;
    private String m0;
    private String m1;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getM0() {
        return m0;
    }

    public void setM0(String m0) {
        this.m0 = m0;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    @Override
    public String toString() {
        return "LSWakeUpKey{" +
                "action='" + action + '\'' +
                ", m0='" + m0 + '\'' +
                ", m1='" + m1 + '\'' +
                '}';
    }
}
