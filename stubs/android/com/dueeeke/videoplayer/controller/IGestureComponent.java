/*
 * Stand-in for DKVideoPlayer's IGestureComponent (com.dueeeke.videoplayer.controller), a library not
 * served here: a component told of the slides a GestureVideoController turns into seek, brightness and
 * volume changes.
 */
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {
    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
