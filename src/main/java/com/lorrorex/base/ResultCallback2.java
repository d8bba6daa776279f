package com.lorrorex.base;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Both outcomes hand back the same type T, so a failure carries a payload too.
 * <p>
 * The failure callback goes by four names in the code that uses this interface: onFailure,
 * onError, onFail and onCacheSuccess. They are one callback: calling any of them reaches the first
 * of them, in that order, that the implementation overrides, and only that one.
 */
public interface ResultCallback2<T> {

	void onSuccess(T t);

	default void onFailure(T t) {
		Failure.relay(this, t, 0);
	}

	default void onError(T t) {
		Failure.relay(this, t, 1);
	}

	default void onFail(T t) {
		Failure.relay(this, t, 2);
	}

	default void onCacheSuccess(T t) {
		Failure.relay(this, t, 3);
	}

	/**
	 * Hands a failure to the first of the failure names the callback overrides.
	 */
	final class Failure {
		private static final ThreadLocal<Map<Object, int[]>> RELAYING = new ThreadLocal<Map<Object, int[]>>() {
			@Override
			protected Map<Object, int[]> initialValue() {
				return new IdentityHashMap<>();
			}
		};

		private Failure() {
		}

		/**
		 * @param name the failure name whose default was reached: 0 onFailure, 1 onError, 2 onFail,
		 *             3 onCacheSuccess
		 */
		public static <T> void relay(ResultCallback2<T> callback, T t, int name) {
			Map<Object, int[]> relaying = RELAYING.get();
			int[] trying = relaying.get(callback);
			if (trying != null) {
				// Reached while relaying: the name being tried is not overridden, so the relay
				// goes on to the next one. Any other name reached here is a handler calling it
				// and stops.
				if (trying[0] == name) {
					trying[0] = -1;
				}
				return;
			}
			trying = new int[1];
			relaying.put(callback, trying);
			try {
				for (int next = 0; next < 4; next++) {
					trying[0] = next;
					if (next == 0) {
						callback.onFailure(t);
					} else if (next == 1) {
						callback.onError(t);
					} else if (next == 2) {
						callback.onFail(t);
					} else {
						callback.onCacheSuccess(t);
					}
					if (trying[0] == next) {
						return;
					}
				}
			} finally {
				relaying.remove(callback);
			}
		}
	}
}
