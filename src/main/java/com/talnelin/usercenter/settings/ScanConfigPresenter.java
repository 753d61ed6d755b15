package com.talnelin.usercenter.settings;

/**
 * Presenter variable of the scan configuration layout. The switches are handled by
 * ScanConfigActivity itself, so it declares no members.
 */
public class ScanConfigPresenter {
}
