package com.quaratra.kcube.entity;

/** Result of a booking (tempReserve): the booked time. */
public class BespeaksSuccessEntity {
    private String time;

    public String getTime() {
        return time;
    }
}
