/*
 * Abstract data-binding base for the welcome layout. It exposes the layout's single LinearLayout
 * as a public final field, which the generated subclass supplies through this constructor.
 */
package com.talnelin.commondelivery.databinding;

import androidx.annotation.NonNull;

public abstract class ActivityWelcomeLayoutBinding extends androidx.databinding.ViewDataBinding {
	protected ActivityWelcomeLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			,android.widget.LinearLayout welcomeLayout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.welcomeLayout = welcomeLayout;
	}
	@NonNull
	public final android.widget.LinearLayout welcomeLayout;
}
