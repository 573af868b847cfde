/*
 * One calendar day for booking, with its date, labels and availability. Every field is read-only
 * except the check flag, which holds the selection.
 */
package com.quaratra.kcube.entity;

/** One day of the booking calendar (dateMapList item). */
public class DateMapListBeanEntity {
    private String date;
    private String monthDay;
    private String week;
    private String typeName;
    private boolean typeBoolean;
    private boolean cheak;

    public DateMapListBeanEntity() {
    }

    public String getDate() {
        return date;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getWeek() {
        return week;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isTypeBoolean() {
        return typeBoolean;
    }

    public boolean isCheak() {
        return cheak;
    }

    /**
     * The only setter; it changes the selection state held in cheak.
     */
    public void setCheak(boolean cheak) {
        this.cheak = cheak;
    }
}
