// Replacement of XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), which no registry serves:
// the progress-indicator style constants passed to XRecyclerView. The values match the literals the
// app passes elsewhere (22 and 2); the replacement draws every style as a plain ProgressBar.
package com.jcodecraeer.xrecyclerview;

public final class ProgressStyle {
    public static final int BallClipRotate = 2;
    public static final int BallSpinFadeLoader = 22;

    private ProgressStyle() {
    }
}
