/*
 * Binds the layout_weixin_share layout, giving typed access to a share container, two
 * RelativeLayout entries and two ImageView icons under a LinearLayout root. inflate builds the
 * tree, adds it to a parent when attachToParent is true, and passes it to bind. bind resolves the
 * five children by id in a fixed order and returns them only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 微信分享视图
 */
public final class WeixinShareBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout shareContainer;

	@NonNull
	public final ImageView pyIcon;	/*朋友圈*/

	@NonNull
	public final RelativeLayout wxCircleLayout;	/*微信圈*/

	@NonNull
	public final RelativeLayout wxFriendLayout;	/*微信好友*/

	@NonNull
	public final ImageView vxIcon;	/*微信图标*/

	private WeixinShareBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout shareContainer, @NonNull ImageView pyIcon,
			@NonNull RelativeLayout wxCircleLayout, @NonNull RelativeLayout wxFriendLayout,
			@NonNull ImageView vxIcon) {
		this.rootView = rootView;
		this.shareContainer = shareContainer;
		this.pyIcon = pyIcon;
		this.wxCircleLayout = wxCircleLayout;
		this.wxFriendLayout = wxFriendLayout;
		this.vxIcon = vxIcon;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WeixinShareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WeixinShareBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only. With attachToRoot false the inflater returns the
		// new root itself, which is what bind expects.
		View root = inflater.inflate(R.layout.layout_weixin_share, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WeixinShareBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			// Five ids are tried in order. If rl_wx_circle is absent, the block exits there and
			// rl_wx_friend and vxIV are never looked up.
			id = R.id.ll_share_container;
			LinearLayout shareContainer = rootView.findViewById(id);
			if (shareContainer == null) {
				break missingId;
			}

			id = R.id.pyIV;
			ImageView pyIcon = rootView.findViewById(id);
			if (pyIcon == null) {
				break missingId;
			}

			id = R.id.rl_wx_circle;
			RelativeLayout wxCircleLayout = rootView.findViewById(id);
			if (wxCircleLayout == null) {
				break missingId;
			}

			id = R.id.rl_wx_friend;
			RelativeLayout wxFriendLayout = rootView.findViewById(id);
			if (wxFriendLayout == null) {
				break missingId;
			}

			id = R.id.vxIV;
			ImageView vxIcon = rootView.findViewById(id);
			if (vxIcon == null) {
				break missingId;
			}

			// The root must be a LinearLayout; any other type throws ClassCastException here after
			// every lookup has passed.
			return new WeixinShareBinding((LinearLayout) rootView, shareContainer, pyIcon,
					wxCircleLayout, wxFriendLayout, vxIcon);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
