/*
 * Forwards analytics events to the Umeng MobclickAgent SDK through one lazily created instance.
 * Three methods (trackWithParams, trackWithValue, onEvent) pass the event ID and payload on with
 * the application context. The other three members of StatisticsEvents have empty bodies, so calls
 * to them do nothing.
 */
package com.lorrorex.courser.analytics;

import com.lorrorex.courser.CourserApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobclickStatistics implements StatisticsEvents {

	public static MobclickStatistics getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * The JVM initialises this holder only when getInstance first reads INSTANCE, so the object is
	 * built on first use, once, with no explicit locking.
	 */
	private static class InstanceHolder {
		private static final MobclickStatistics INSTANCE = new MobclickStatistics();
	}

	@Override
	public void trackWithParams(String eventID, HashMap<String, Object> map) {
		// Events are dropped while CourserApplication.getAppContext() returns null.
		if (null != CourserApplication.getAppContext()) {
			MobclickAgent.onEventObject(CourserApplication.getAppContext(), eventID, map);
		}
	}

	@Override
	public void trackWithValue(String eventID, String label) {
		// Same null-context guard as trackWithParams: with no application context the label event
		// is not sent.
		if (null != CourserApplication.getAppContext()) {
			MobclickAgent.onEvent(CourserApplication.getAppContext(), eventID, label);
		}
	}

	@Override
	public void onEvent(String eventID) {
		if (null != CourserApplication.getAppContext()) {
			MobclickAgent.onEvent(CourserApplication.getAppContext(), eventID);
		}
	}

	@Override
	public void trackWithMap(String eventID, String label, Map<?, ?> map) {

	}

	@Override
	public void flush() {

	}

	@Override
	public void onError(Throwable t) {

	}

	/**
	 * Private so that INSTANCE stays the only object.
	 */
	private MobclickStatistics() {
	}
}
