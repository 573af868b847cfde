// Replacement of StackLabel's OnLabelClickListener (com.kongzue.stacklabel:stacklabelview), which no
// registry serves: told the index, view and text of the StackLabel label that was clicked.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String labelText);
}
