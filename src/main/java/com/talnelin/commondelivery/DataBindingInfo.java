/*
 * Empty class with no fields or methods.
 */
package com.talnelin.commondelivery;

public class DataBindingInfo {
}
