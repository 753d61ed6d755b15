/*
 * Abstract data-binding base for a fragment layout. It exposes one TextView as a public final
 * field, which the generated subclass's constructor sets once.
 */
package com.talnelin.commondelivery.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentOthersBinding extends androidx.databinding.ViewDataBinding {
	protected FragmentOthersBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			,android.widget.TextView othersText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.othersText = othersText;
	}
	@NonNull
	public final android.widget.TextView othersText;
}
