package com.lorrorex.courser.videozone.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.jidcoo.android.widget.commentview.h.a_2;
import com.jidcoo.android.widget.commentview.view.b_2;

/**
 * 评论回复列表的样式配置
 */
public class ReplyStyleConfig extends b_2 {
	/**
	 * Every inherited field is assigned here, so the style is fixed once constructed. The context
	 * is used only in the a_2.a calls.
	 */
	public ReplyStyleConfig(Context context) {
		a = "#0099FF";
		b = "展开更多回复";
		c = 14;
		d = "#FF0099FF";
		e = Typeface.defaultFromStyle(Typeface.NORMAL);
		f = "加载中";
		g = 14;
		h = "#666666";
		i = Typeface.defaultFromStyle(Typeface.NORMAL);
		j = "#666666";
		k = a_2.a(14, context);
		l = true;
		m = a_2.a(52, context);
		n = a_2.a(5, context);
		o = 0;
		p = a_2.a(5, context);
		q = "#00000000";
		r = a_2.a(1, context);
		D = a_2.a(20, context);
		E = "#666666";
		F = false;
		G = 0;
		H = 0;
		I = 0;
		J = 0;
		K = "我们是有底线的";
		L = "#FF666666";
		M = 14;
		N = Typeface.defaultFromStyle(Typeface.NORMAL);
		O = false;

		P = 0;
		Q = 0;
		R = 0;
		S = 0;

	}
}
