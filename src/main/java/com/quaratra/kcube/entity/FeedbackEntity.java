/*
 * A feedback type record with an isCheck selection flag that starts false.
 */
package com.quaratra.kcube.entity;

public class FeedbackEntity {
    public String feedbackTypeId;
    public String typeTitle;
    public String typeDesc;
    public boolean isCheck = false;
}
