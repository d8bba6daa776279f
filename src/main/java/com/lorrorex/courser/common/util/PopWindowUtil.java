/*
 * Shows a PopupWindow directly below an anchor view. From API 24 it computes an absolute screen
 * position instead of calling showAsDropDown.
 */
package com.lorrorex.courser.common.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtil
{
	/**
	 * showAsDropDown，7.0及以上改用showAtLocation定位
	 * 
	 * @param popWindow
	 * @param owner
	 *            依附的控件
	 * @param xOff
	 *            x轴偏移量
	 * @param yOff
	 *            y轴偏移量
	 */
	public static void showAsDropDown(PopupWindow popWindow, View owner, int xOff, int yOff)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

			// 获取控件在屏幕的位置
			int location[] = new int[2];
			owner.getLocationOnScreen(location);

			// 适配
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
				// From API 25 on, the height is set to fill the space below the anchor. With a
				// 1920-pixel display, an anchor at y=300 that is 100 tall and a yOff of 10, the
				// height becomes 1510 and the window shows at y=410.
				WindowManager windowManager = (WindowManager) popWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
				int screenHeight = windowManager.getDefaultDisplay().getHeight();
				int popWindowHeight = screenHeight - location[1] - owner.getHeight() - yOff;
				popWindow.setHeight(popWindowHeight);
			}

			// 在控件下方显示
			popWindow.showAtLocation(owner, Gravity.NO_GRAVITY, xOff, location[1] + owner.getHeight() + yOff);
		} else {
			popWindow.showAsDropDown(owner, xOff, yOff);
		}
	}
}
