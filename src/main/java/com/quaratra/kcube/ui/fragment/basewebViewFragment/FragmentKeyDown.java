/*
 * A contract for offering a key code and KeyEvent to a fragment, answered with a boolean.
 */
package com.quaratra.kcube.ui.fragment.basewebViewFragment;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
