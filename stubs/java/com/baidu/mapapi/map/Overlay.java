// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi.map;

/** Something drawn on a BaiduMap. */
public abstract class Overlay {
}
