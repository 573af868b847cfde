package com.quaratra.kcube.entity;

/** Withdrawal config (getUserAccountSystemInfo); only the envelope code is checked. */
public class withdrawEntity {
}
