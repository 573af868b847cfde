/*
 * Read-only holder for a booking page. It carries hospital and product labels, a message, two date
 * strings, the month list, per-day entries and the doctors. Each field has only a getter.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** Booking page data (toAppointment) for mBespeakActivity: hospital, months, days and doctors. */
public class mBespeakEntity {
    private String hospitalId;
    private String hospitalName;
    private String goodsName;
    private String appointmentMsg;
    private String startDate;
    private String newDate;
    private List<String> monthList;
    /**
     * Reuses the nested bean type of DateMapListEntity, so changing that class changes what this
     * list holds.
     */
    private List<DateMapListEntity.DateMapListBean> dateMapList;
    private List<DoctorsListEntity> doctorsList;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAppointmentMsg() {
        return appointmentMsg;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getNewDate() {
        return newDate;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public List<DateMapListEntity.DateMapListBean> getDateMapList() {
        return dateMapList;
    }

    public List<DoctorsListEntity> getDoctorsList() {
        return doctorsList;
    }
}
