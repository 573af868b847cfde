package com.quaratra.kcube.entity;

import com.quaratra.praise.view.CityInterface;

/** A region of the area tree (searchArea list item). */
public class GetCityDean implements CityInterface {
    private String addressId;
    private String addressName;

    @Override
    public String getCityName() {
        return addressName;
    }

    @Override
    public String getCityId() {
        return addressId;
    }
}
