package com.quaratra.kcube.entity;

/** A recommended item of the cart screen (CartRecmmendItemAdapter); no member is read. */
public class HomeListData {
}
