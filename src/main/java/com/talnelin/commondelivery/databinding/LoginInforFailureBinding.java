package com.talnelin.commondelivery.databinding;

import androidx.annotation.NonNull;

/**
 * A carrier account row that failed its check: name, reason and the action to take. This layout exposes no variables.
 */
public abstract class LoginInforFailureBinding extends androidx.databinding.ViewDataBinding {
	protected LoginInforFailureBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			,android.widget.TextView loginInforAction
			,android.widget.TextView loginInforName
			,android.widget.TextView loginInforNote
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loginInforAction = loginInforAction;
		this.loginInforName = loginInforName;
		this.loginInforNote = loginInforNote;
	}
	@NonNull
	public final android.widget.TextView loginInforAction;
	@NonNull
	public final android.widget.TextView loginInforName;
	@NonNull
	public final android.widget.TextView loginInforNote;
}
