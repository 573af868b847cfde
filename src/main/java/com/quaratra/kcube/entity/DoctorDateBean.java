/*
 * Holds one date entry, as two Strings named doctor_free and free_id, plus an isChick flag that
 * starts false. The flag is set through setChick and read through isChick.
 */
package com.quaratra.kcube.entity;

public class DoctorDateBean {

    /**
     * doctor_free : 1
     * free_id : 2019-02-12
     */

    private String doctor_free;
    private String free_id;
    /**
     * Not part of the key listing above. It is a local flag with no counterpart in the data.
     */
    private boolean isChick;

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public String getDoctor_free() {
        return doctor_free;
    }

    public void setDoctor_free(String doctor_free) {
        this.doctor_free = doctor_free;
    }

    public String getFree_id() {
        return free_id;
    }

    public void setFree_id(String free_id) {
        this.free_id = free_id;
    }
}
