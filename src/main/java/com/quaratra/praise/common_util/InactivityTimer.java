package com.quaratra.praise.common_util;

/**
 * 扫码页的闲置计时器（扫码页只声明了该字段，未使用任何成员）
 */
public class InactivityTimer {
}
