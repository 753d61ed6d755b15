/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.talnelin.commondelivery.base;

public class BaseStub {
}
