package com.talnelin.commondelivery.databinding;

import androidx.annotation.NonNull;

/**
 * A carrier account row that passed its check: its name under a mark. This layout exposes no variables.
 */
public abstract class LoginInforSuccessBinding extends androidx.databinding.ViewDataBinding {
	protected LoginInforSuccessBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			,android.widget.TextView loginInforName
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginInforName = loginInforName;
	}
	@NonNull
	public final android.widget.TextView loginInforName;
}
