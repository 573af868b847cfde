/*
 * Carries a single rechargeSwitch value as text; callers compare the string themselves.
 */
package com.quaratra.kcube.entity;

public class RechargeSwitchBean {

    public String rechargeSwitch;
}
