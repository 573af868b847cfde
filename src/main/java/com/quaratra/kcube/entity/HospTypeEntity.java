/*
 * Holds one hospital type record as four private String fields, each read and written through a
 * plain getter and setter with no checks or conversion. The accessor names keep the fields'
 * underscore spelling.
 */
package com.quaratra.kcube.entity;

public class HospTypeEntity {
    
    /**
     * hide is kept as text, not a boolean, so callers compare the string themselves; it reads null
     * until set.
     */
    private String hide;
    private String insert_time;
    private String lily_hospital_type_id;
    private String lily_hospital_type_name;
    
    public String getHide() {
        return hide;
    }
    
    public void setHide(String hide) {
        this.hide = hide;
    }
    
    public String getLily_hospital_type_id() {
        return lily_hospital_type_id;
    }
    
    public void setLily_hospital_type_id(String lily_hospital_type_id) {
        this.lily_hospital_type_id = lily_hospital_type_id;
    }
    
    public String getInsert_time() {
        return insert_time;
    }
    
    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }
    
    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }
    
    public void setLily_hospital_type_name(String lily_hospital_type_name) {
        this.lily_hospital_type_name = lily_hospital_type_name;
    }
}
