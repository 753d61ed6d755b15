/*
 * Empty class that declares a type and has no fields or methods.
 */
package com.talnelin.scan.presenter;

public class FillInCustomParameterClickHandler {

}
