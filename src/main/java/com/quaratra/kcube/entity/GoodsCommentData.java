package com.quaratra.kcube.entity;

/** Payload of the goods-comment call; only the envelope code is checked. */
public class GoodsCommentData {
}
