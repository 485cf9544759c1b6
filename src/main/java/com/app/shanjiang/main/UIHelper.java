/*
 * Static view helpers: most size an item from the screen width minus a dp margin, divided by a
 * column count, and return square or fixed-ratio layout params. A list helper sets an
 * AdapterView's height to its measured content, and the last method opens the order screen with
 * its two extras.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.shanjiang.shanyue.views.HorizontalListView;
import com.app.shanjiang.util.UITool;

public class UIHelper {
	public static LinearLayout.LayoutParams getReturnPicHeight() {
		
		// 73 dp is converted to px and taken from the screen width before dividing into three
		// columns; at 1080 px with a 219 px margin, each side is (1080 - 219) / 3 = 287.
		int pixter = UITool.dip2px(MainApp.getAppInstance(), 73);
		int height = (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / 3);
		return new LinearLayout.LayoutParams(height, height);
	}
	
	// 边长 = (屏幕宽度 - pixter) / divisor
	public static LinearLayout.LayoutParams getReportPicParams(int pixter, double divisor) {
		// The margin parameter is reassigned to its px value; width 1080 px, margin 60 px and
		// divisor 2.5 give a 408 px square.
		pixter = UITool.dip2px(MainApp.getAppInstance(), pixter);
		int height = (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / divisor);
		return new LinearLayout.LayoutParams(height, height);
	}
	
	/**
	 * Same formula as getReportPicParams, returning the side length instead of layout params.
	 */
	public static int getPicWidthForPx(int pixter, double divisor){
		pixter = UITool.dip2px(MainApp.getAppInstance(), pixter);
		return (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / divisor);
	}
	
	
	public static RelativeLayout.LayoutParams getVideoPicParams(int pixter, double divisor) {
		pixter = UITool.dip2px(MainApp.getAppInstance(), pixter);
		int width = (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / divisor);
		// Integer math keeps a 260:150 aspect; width 520 gives height 300.
		int height = width*150/260;
		return new RelativeLayout.LayoutParams(width, height);
	}
	
	
	public static LinearLayout.LayoutParams getReleasePicHeight() {
		
		// Same three-column square with a 58 dp margin.
		int pixter = UITool.dip2px(MainApp.getAppInstance(), 58);
		int height = (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / 3);
		return new LinearLayout.LayoutParams(height, height);
	}
	
	
	public static LinearLayout.LayoutParams getLikeBrandPicHeight() {
		
		// Four columns with a 32 dp margin.
		int pixter = UITool.dip2px(MainApp.getAppInstance(), 32);
		int height = (int) ((MainApp.getAppInstance().getScreenWidth() - pixter) / 4);
		return new LinearLayout.LayoutParams(height, height);
	}
	
    
	/**
	 * A ListView gets the sum of every item measured with unspecified size plus dividers; a
	 * HorizontalListView gets only its first item's height, one row. Three 100 px items with a 2
	 * px divider give 304.
	 */
	public static void setListViewHeightBasedOnChildren(AdapterView listView) {
		if(listView==null) return;
	    ListAdapter listAdapter =null;
	    boolean islistview=(listView instanceof  ListView);
	   if( islistview)
	     listAdapter = ((ListView)listView).getAdapter();
	   else
		   listAdapter=((HorizontalListView)listView).getAdapter(); 
	   
	    // A null or empty adapter leaves the height unchanged.
	    if (listAdapter == null || listAdapter.getCount()==0) {  
	        return;  
	    }  
	    int totalHeight = 0; 
	    int length=0;
	     if(islistview){
	    	 length=listAdapter.getCount();
	     }else length=1;
	    	 
	    for (int i = 0 ; i < length  ; i ++) {  
	        View listItem = listAdapter.getView(i, null, listView);  
	        listItem.measure(0, 0);  
	        totalHeight += listItem.getMeasuredHeight();  
	    }  
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    int tmp=0;
	    if(islistview) tmp=((ListView) listView).getDividerHeight()*(listAdapter.getCount()-1);
	    params.height = totalHeight+tmp;  
	    listView.setLayoutParams(params);  
	} 
	
	
	

	/**
	 * Opens UserOrderActivity with the order type and source page as extras.
	 */
	public static void toOrderActivity(Context context, int orderType, String fromPage) {
		Intent intent = new Intent(context, UserOrderActivity.class);
		intent.putExtra("orderType", orderType);
		intent.putExtra("fromPage", fromPage);
		context.startActivity(intent);
	}
}
