package com.evbelor.m300lib;

/**
 * Label-printer helper held by the arrive, deliver and sign scan screens (they keep a reference only).
 */
public class HPRTHelper {
}
