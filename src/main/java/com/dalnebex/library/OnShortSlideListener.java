package com.dalnebex.library;

/**
 * Told when a touch on the {@link SlideBottomLayout} ends without having slid far enough to move it; gets the
 * vertical distance moved (negative: upwards).
 */
public interface OnShortSlideListener {
    void onShortSlide(float distance);
}
