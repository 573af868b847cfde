/*
 * Describes one doctor entry in a listing. It holds profile text, classification ids, paging and
 * time-range values, and a list of schedule slots. Every value is a String exposed through a
 * getter/setter pair that does no conversion or checking. The nested DoctorScheduleMapListBean
 * adds two booleans to each slot alongside its strings. DoctorScheduleListBean is a separate flat
 * record of one dated schedule entry. Each method touches only its own field, so no call order is
 * required.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * BespeakDoctorListEntity.DoctorsListBean extends this class without additions, so the fields and
 * accessors here are exactly what those list items carry.
 */
public class DoctorsListEntity {


    /**
     * appointmentDate : 2019-03-08
     * classfiyName : pageNum
     * classifyIdOne : 1
     * classifyIdTwo : 2
     * doctorAccount : doctorAccount
     * doctorDescribe : doctorDescribe
     * doctorHeadimg : doctorHeadimg
     * doctorHonor : doctorHonor
     * doctorId : doctorId
     * doctorName : doctorName
     * doctorNum : 823
     * doctorPost : doctorPost
     * doctorProject : doctorProject
     * doctorScheduleMapList : []
     * doctorSeniority : doctorSeniority
     * doctorTel : doctorTel
     * doctorVocation : doctorVocation
     * endTime : 2019-03-08
     * goodsId : ae373f18-7958-4364-a908-1e0aa343e479
     * goodsIds : goodsIds
     * groupBy : groupBy
     * hide : hide
     * hospitalId : hospitalId
     * insertTime : 2019-03-08 11:08:19
     * orderBy : orderBy
     * pageNum : 1
     * pageSize : 10
     * startTime : 2019-03-08
     * updateTime : 2019-03-08 11:08:19
     */

    private String appointmentDate;
    /**
     * Spelled classfiyName, and its getter and setter follow that spelling.
     */
    private String classfiyName;
    /**
     * classifyIdOne and classifyIdTwo are separate Strings. The listing shows them as "1" and "2",
     * and nothing here links them to each other.
     */
    private String classifyIdOne;
    private String classifyIdTwo;
    private String doctorAccount;
    private String doctorDescribe;
    private String doctorHeadimg;
    /**
     * A single String here, whereas DoctorDetailEntity keeps doctor_honor as a List<String>.
     * Moving values between the two types therefore needs an explicit conversion.
     */
    private String doctorHonor;
    private String doctorId;
    /**
     * Absent from the key listing above, yet it has its own accessor pair below.
     */
    private String trueNumber;
    private String doctorName;
    private String doctorNum;
    private String doctorPost;
    private String doctorProject;
    private String doctorSeniority;
    private String doctorTel;
    private String doctorVocation;
    private String endTime;
    private String goodsId;
    private String goodsIds;
    private String groupBy;
    private String hide;
    private String hospitalId;
    private String insertTime;
    private String orderBy;
    /**
     * Paging values are kept as text, shown in the listing as "1" and "10". Anything that needs
     * numbers must parse them, and a null or non-numeric value would fail there.
     */
    private String pageNum;
    private String pageSize;
    private String startTime;
    private String updateTime;
    /**
     * Stays null until set. The listing shows it as an empty array, which is a different state
     * from null.
     */
    private List<DoctorScheduleMapListBean> doctorScheduleMapList;

    /**
     * Returns trueNumber as stored, which is null if it was never set.
     */
    public String getTrueNumber() {
        return trueNumber;
    }

    public void setTrueNumber(String trueNumber) {
        this.trueNumber = trueNumber;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    /**
     * Returns the stored classfiyName text unchanged.
     */
    public String getClassfiyName() {
        return classfiyName;
    }

    public void setClassfiyName(String classfiyName) {
        this.classfiyName = classfiyName;
    }

    public String getClassifyIdOne() {
        return classifyIdOne;
    }

    public void setClassifyIdOne(String classifyIdOne) {
        this.classifyIdOne = classifyIdOne;
    }

    public String getClassifyIdTwo() {
        return classifyIdTwo;
    }

    public void setClassifyIdTwo(String classifyIdTwo) {
        this.classifyIdTwo = classifyIdTwo;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getDoctorDescribe() {
        return doctorDescribe;
    }

    public void setDoctorDescribe(String doctorDescribe) {
        this.doctorDescribe = doctorDescribe;
    }

    public String getDoctorHeadimg() {
        return doctorHeadimg;
    }

    public void setDoctorHeadimg(String doctorHeadimg) {
        this.doctorHeadimg = doctorHeadimg;
    }

    /**
     * Returns the whole honor text as one String, with no splitting into separate entries.
     */
    public String getDoctorHonor() {
        return doctorHonor;
    }

    public void setDoctorHonor(String doctorHonor) {
        this.doctorHonor = doctorHonor;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public String getDoctorPost() {
        return doctorPost;
    }

    public void setDoctorPost(String doctorPost) {
        this.doctorPost = doctorPost;
    }

    public String getDoctorProject() {
        return doctorProject;
    }

    public void setDoctorProject(String doctorProject) {
        this.doctorProject = doctorProject;
    }

    public String getDoctorSeniority() {
        return doctorSeniority;
    }

    public void setDoctorSeniority(String doctorSeniority) {
        this.doctorSeniority = doctorSeniority;
    }

    public String getDoctorTel() {
        return doctorTel;
    }

    public void setDoctorTel(String doctorTel) {
        this.doctorTel = doctorTel;
    }

    public String getDoctorVocation() {
        return doctorVocation;
    }

    public void setDoctorVocation(String doctorVocation) {
        this.doctorVocation = doctorVocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Returns the page number as text, for example "1", not as an int.
     */
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this entity.
     */
    public List<DoctorScheduleMapListBean> getDoctorScheduleMapList() {
        return doctorScheduleMapList;
    }

    /**
     * Stores the caller's list reference without copying it. Later edits to that list show up
     * here.
     */
    public void setDoctorScheduleMapList(List<DoctorScheduleMapListBean> doctorScheduleMapList) {
        this.doctorScheduleMapList = doctorScheduleMapList;
    }

    /**
     * One schedule slot. Its strings describe the slot type, state, sort key, time and name, and
     * two booleans sit beside them.
     */
    public static class DoctorScheduleMapListBean {
        /**
         * doctor_date_type : 1
         * doctor_date_state_name : 待确定
         */

        private String doctorDateType;
        /**
         * The listing pairs this with doctorDateType. The other strings below are not in that
         * listing.
         */
        private String doctorDateStateName;
        private String doctorDateTypeId;
        /**
         * A String like the other slot values, so any ordering by it uses text unless parsed
         * first.
         */
        private String doctorDateTypeSort;
        private String doctorDateTypeTime;
        private String doctorDateTypeName;
        /**
         * isSelected and cheaked are two independent flags that both default to false. Neither
         * appears in the key listing, and no method here sets one from the other.
         */
        private boolean isSelected;
        private boolean cheaked;

        public String getDoctorDateTypeId() {
            return doctorDateTypeId;
        }

        public void setDoctorDateTypeId(String doctorDateTypeId) {
            this.doctorDateTypeId = doctorDateTypeId;
        }

        public String getDoctorDateTypeSort() {
            return doctorDateTypeSort;
        }

        public void setDoctorDateTypeSort(String doctorDateTypeSort) {
            this.doctorDateTypeSort = doctorDateTypeSort;
        }

        public String getDoctorDateTypeTime() {
            return doctorDateTypeTime;
        }

        public void setDoctorDateTypeTime(String doctorDateTypeTime) {
            this.doctorDateTypeTime = doctorDateTypeTime;
        }

        /**
         * Reads the cheaked flag, separate from isSelected.
         */
        public boolean isCheaked() {
            return cheaked;
        }

        public void setCheaked(boolean cheaked) {
            this.cheaked = cheaked;
        }

        public String getDoctorDateTypeName() {
            return doctorDateTypeName;
        }

        public void setDoctorDateTypeName(String doctorDateTypeName) {
            this.doctorDateTypeName = doctorDateTypeName;
        }

        /**
         * The accessor is named isIsSelected and its setter setIsSelected. Callers must use those
         * names as they stand.
         */
        public boolean isIsSelected() {
            return isSelected;
        }

        /**
         * Writes only isSelected and leaves cheaked untouched.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorDateStateName() {
            return doctorDateStateName;
        }

        public void setDoctorDateStateName(String doctorDateStateName) {
            this.doctorDateStateName = doctorDateStateName;
        }
    }

    /**
     * A flat schedule record tied to a doctor and a hospital through the doctorId and hospitalId
     * strings. No field of the outer class holds a list of this type.
     */
    public static class DoctorScheduleListBean{

        /**
         * The dated day of the entry, kept as text. Its format is whatever the data supplies.
         */
        private String doctorDate;
        private String doctorDateState;
        private String doctorDateType;
        private String doctorId;
        private String doctorScheduleId;
        private String hospitalId;
        private String insertTime;

        /**
         * Returns doctorDate as stored, which is null if it was never set.
         */
        public String getDoctorDate() {
            return doctorDate;
        }

        public void setDoctorDate(String doctorDate) {
            this.doctorDate = doctorDate;
        }

        public String getDoctorDateState() {
            return doctorDateState;
        }

        public void setDoctorDateState(String doctorDateState) {
            this.doctorDateState = doctorDateState;
        }

        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        /**
         * Returns this entry's own id, distinct from doctorId.
         */
        public String getDoctorScheduleId() {
            return doctorScheduleId;
        }

        public void setDoctorScheduleId(String doctorScheduleId) {
            this.doctorScheduleId = doctorScheduleId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
