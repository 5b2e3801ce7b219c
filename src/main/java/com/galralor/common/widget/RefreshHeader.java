/*
 * Contract for a pull-to-refresh header: state codes, callbacks for drag movement, release,
 * refreshing and completion, plus its visible height and view.
 */
package com.galralor.common.widget;

import android.view.View;

public interface RefreshHeader {
	
	public final static int STATE_NORMAL = 0;
	
	public final static int STATE_RELEASE_TO_REFRESH = 1;
	
	public final static int STATE_REFRESHING = 2;
	
	public final static int STATE_DONE = 3;
	
	public void refreshComplete();
	
	public void onRefreshing();
	
	public void onMove(float deltaY, float rawY);
	
	public boolean onRelease();
	
	public int getVisibleHeight();
	
	public View getHeaderView();

}
