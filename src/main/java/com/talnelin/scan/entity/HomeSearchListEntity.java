/*
 * Declares an observable type with no fields or methods of its own.
 */
package com.talnelin.scan.entity;

import androidx.databinding.BaseObservable;

public class HomeSearchListEntity extends BaseObservable {
}
