/*
 * Only declares a callback interface whose single method receives the drawable that has finished.
 */
package com.zalrivo.aframework.view.smoothcircleprogressbar;

/**
 * 圆形进度的绘制对象，PBDelegate 以其结束监听回报停止
 *
 */
public class CircularProgressDrawable {

    public interface OnEndListener {
        public void onEnd(CircularProgressDrawable drawable);
    }
}
