package com.quaratra.praise.view;

/** One region (province, city or district) shown by the AddressSelector. */
public interface CityInterface {
    String getCityName();

    String getCityId();
}
