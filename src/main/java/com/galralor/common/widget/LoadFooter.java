/*
 * Callbacks for a list footer's load states, plus the footer view to display.
 */
package com.galralor.common.widget;

import android.view.View;

public interface LoadFooter {
	
	public void onNormal();
	
	public void onError();
	
	public void onEnd();
	
	public void onLoading();
	
	public void onComplete();
	
	public View getFooterView();

}
