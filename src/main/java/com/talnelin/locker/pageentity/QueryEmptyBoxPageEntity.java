/*
 * Declares no members, so it offers only what BaseObservable provides.
 */
package com.talnelin.locker.pageentity;

import androidx.databinding.BaseObservable;

public class QueryEmptyBoxPageEntity extends BaseObservable {
}
