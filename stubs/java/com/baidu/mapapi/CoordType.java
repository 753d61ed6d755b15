// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library.
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
