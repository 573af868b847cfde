// Replacement of zhoujian's flexbox tag library (zhoujian.flexbox; Maven coordinates unknown), which no
// registry serves: the listener a TagAdapter tells the selected tags after the user clicks one.
package zhoujian.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItems);
}
