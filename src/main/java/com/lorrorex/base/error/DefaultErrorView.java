/*
 * Full-area state view that shows a loading, error, empty or custom panel over a screen's content.
 * The constructors inflate the layout into this view and wire the listeners. setErrorType then
 * stores the inherited errorState, and updateErrorView switches panel visibility, texts and images
 * for that state, using the inherited textResId, subTextResId and imageResId where they are
 * positive. Taps on the retry button, error image or no-network button reach the inherited
 * onRetryListener only in retryable states.
 */
package com.lorrorex.base.error;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.AppResources;
import com.lorrorex.base.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class DefaultErrorView extends BaseErrorView {

	private View contentContainer;
	private View errorContainer;
	private ImageView errorImage;
	private TextView errorText;
	private TextView errorTextPart;
	private Button errorButton;

	private View loadingContainer;

	/**
	 * Plays an animated loading drawable through Fresco. It gets no controller if the layout lacks
	 * this view.
	 */
	SimpleDraweeView fullScreenLoading;

	private View customCenterContainer;
	private View customCenterText;
	private View customCenterNoNetwork;
	private View customCenterNoNetworkButton;

	private TextView lessonButton;

	public DefaultErrorView(Context context) {
		super(context);
		initView(context);
	}

	public DefaultErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DefaultErrorView(Context context, AttributeSet attrs,
							int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// attachToRoot is true, so the layout's children become children of this view and the
		// findViewById calls below search them.
		LayoutInflater.from(context).inflate(AppResources.Layout.view_shared_error_defaulterrorview, this, true);
		contentContainer = findViewById(AppResources.Id.errorview_content_container);
		errorContainer = findViewById(AppResources.Id.errorview_error_container);
		errorImage = (ImageView) findViewById(AppResources.Id.errorview_image);
		errorText = (TextView) findViewById(AppResources.Id.errorview_text);
		errorTextPart = (TextView) findViewById(AppResources.Id.errorview_text_part);
		loadingContainer = findViewById(AppResources.Id.errorview_loading_container);

		fullScreenLoading = (SimpleDraweeView) findViewById(AppResources.Id.slv_full_screen_loading);
		// Builds a local-resource URI whose path is the drawable's id, which Fresco loads and
		// auto-plays.
		Uri uri = new Uri.Builder().
				scheme(UriUtil.LOCAL_RESOURCE_SCHEME).
				path(String.valueOf(AppResources.Drawable.video_loading)).
				build();
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().
				setUri(uri).
				setAutoPlayAnimations(true).
				build();
		if (controller != null && fullScreenLoading != null) {
			fullScreenLoading.setController(controller);
		}

		errorButton = (Button) findViewById(AppResources.Id.errorview_button);
		// retryListener is a field initializer, and those run before the constructor body calls
		// initView, so the listener is already non-null here.
		errorButton.setOnClickListener(retryListener);
		errorImage.setOnClickListener(retryListener);

		customCenterContainer = findViewById(AppResources.Id.errorview_custom_center_container);
		customCenterText = findViewById(AppResources.Id.errorview_custom_center_text);
		customCenterNoNetwork = findViewById(AppResources.Id.errorview_custom_center_nonetwork);
		customCenterNoNetworkButton = findViewById(AppResources.Id.errorview_custom_center_nonetwork_button);
		customCenterNoNetworkButton.setOnClickListener(retryListener);

		lessonButton = findViewById(AppResources.Id.tvGetLesson);
		// Tapping it posts a LoginEvent on the default EventBus whatever the current state. Any
		// subscriber registered for that event receives it.
		lessonButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(LoginEvent.create());
			}
		});
	}

	// 按当前错误类型切换显示的面板
	private void updateErrorView() {
		// Each case sets only the views it lists. Views a case does not touch keep whatever an
		// earlier state gave them, so the order of setErrorType calls matters.
		switch (errorState) {
			case Loading:
				errorContainer.setVisibility(View.GONE);
				loadingContainer.setVisibility(View.VISIBLE);
				contentContainer.setOnClickListener(null);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case Error:
				loadingContainer.setVisibility(View.GONE);
				errorContainer.setVisibility(View.VISIBLE);
				errorText.setText(AppResources.String.view_shared_errorview_message_error);
				errorTextPart.setVisibility(View.GONE);
				errorImage.setImageResource(AppResources.Drawable.nonetwork_icon);

				errorButton.setVisibility(View.VISIBLE);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case NetworkNotAvailable:
				loadingContainer.setVisibility(View.GONE);
				errorContainer.setVisibility(View.VISIBLE);
				errorText.setText(AppResources.String.view_shared_errorview_message_networknotavailable);
				errorTextPart.setVisibility(View.GONE);
				errorImage.setImageResource(AppResources.Drawable.nonetwork_icon);

				errorButton.setVisibility(View.VISIBLE);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case NoData:
				loadingContainer.setVisibility(View.GONE);
				errorContainer.setVisibility(View.VISIBLE);
				// A textResId of 0 or less falls back to the default empty tip. For example,
				// textResId 0 shows main_tip_empty, while a positive id shows that string.
				errorText.setText(textResId <= 0? AppResources.String.main_tip_empty : textResId);
				// The subtitle is changed only when subTextResId is positive. With 0, it keeps its
				// earlier text and visibility.
				if (subTextResId > 0) {
					errorTextPart.setText(subTextResId);
					errorTextPart.setVisibility(View.VISIBLE);
				}
				errorImage.setImageResource(imageResId <= 0? AppResources.Drawable.search_nocontent : imageResId);
				// INVISIBLE hides the button but keeps its space in the layout, unlike GONE in the
				// Delete case.
				errorButton.setVisibility(View.INVISIBLE);
				contentContainer.setOnClickListener(null);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case NotFound:
				loadingContainer.setVisibility(View.GONE);
				errorContainer.setVisibility(View.VISIBLE);
				errorText.setText(textResId <= 0? AppResources.String.view_shared_errorview_message_nodata : textResId);
				errorTextPart.setVisibility(View.GONE);
				errorImage.setImageResource(AppResources.Drawable.search_nocontent);
				errorButton.setVisibility(View.INVISIBLE);
				contentContainer.setOnClickListener(null);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case Delete:
				errorContainer.setVisibility(View.VISIBLE);
				loadingContainer.setVisibility(View.GONE);
				errorImage.setImageResource(AppResources.Drawable.coffee_post_deleted);
				errorText.setText(AppResources.String.task_deleted_data_tip);
				errorButton.setVisibility(View.GONE);
				contentContainer.setOnClickListener(null);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			case CustomCenterNoData:
				errorContainer.setVisibility(View.GONE);
				loadingContainer.setVisibility(View.GONE);
				customCenterContainer.setVisibility(View.VISIBLE);
				customCenterNoNetwork.setVisibility(View.GONE);
				customCenterText.setVisibility(View.VISIBLE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			// Only the no-network panel is made visible here, and its button also triggers retry.
			case CustomCenterNetworkNotAvailable:
				errorContainer.setVisibility(View.GONE);
				loadingContainer.setVisibility(View.GONE);
				customCenterContainer.setVisibility(View.GONE);
				customCenterText.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.VISIBLE);
				break;
			// Like the other error cases, this one hides the custom-center panels.
			case SearchResultError:
				loadingContainer.setVisibility(View.GONE);
				errorContainer.setVisibility(View.VISIBLE);
				errorText.setText(textResId <= 0? AppResources.String.view_shared_errorview_message_error : textResId);
				errorImage.setImageResource(imageResId <= 0? AppResources.Drawable.nonetwork_icon : imageResId);

				errorButton.setVisibility(View.VISIBLE);
				customCenterContainer.setVisibility(View.GONE);
				customCenterNoNetwork.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	OnClickListener retryListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (onRetryListener != null) {
				// Retry fires only in these four states. Taps while loading, empty, not found,
				// deleted or in CustomCenterNoData are ignored, and nothing happens without a
				// listener.
				if (errorState == ErrorState.Error
						|| errorState == ErrorState.NetworkNotAvailable
						|| errorState == ErrorState.CustomCenterNetworkNotAvailable
						|| errorState == ErrorState.SearchResultError) {
					onRetryListener.onRetry();
				}
			}
		}
	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setContentContainerBackgroundColor(@ColorRes int colorResId) {
		if (null != contentContainer) {
			// Resolves the colour resource to a colour value before setting it, and does nothing
			// when the layout has no content container.
			contentContainer.setBackgroundColor(getResources().getColor(colorResId));
		}
	}

	@Override
	public void setErrorType(ErrorState errorType) {
		// The state is stored before redrawing because updateErrorView and retryListener both read
		// errorState.
		errorState = errorType;
		updateErrorView();
	}
}
