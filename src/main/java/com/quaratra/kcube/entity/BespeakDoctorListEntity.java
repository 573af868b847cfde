/*
 * Holds a list of doctor entries for a booking screen, each typed as DoctorsListBean, which is a
 * DoctorsListEntity with nothing added.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class BespeakDoctorListEntity {

    private List<DoctorsListBean> doctorsList;

    public List<DoctorsListBean> getDoctorsList() {
        return doctorsList;
    }

    public void setDoctorsList(List<DoctorsListBean> doctorsList) {
        this.doctorsList = doctorsList;
    }

    /**
     * Gives the list its own element type without adding fields, so every item exposes exactly the
     * DoctorsListEntity fields and accessors.
     */
    public static class DoctorsListBean extends DoctorsListEntity {

    }
}
