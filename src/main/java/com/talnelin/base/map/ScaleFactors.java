/*
 * Six fixed weights, in descending order from the largest, exposed as a public static array.
 */
package com.talnelin.base.map;

/**
 * 定位平滑时最近几次定位速度的权重，越近的定位权重越大
 */
public class ScaleFactors {
    public static final double[] scaleFactors = {0.4, 0.3, 0.15, 0.1, 0.05, 0.05};
}
