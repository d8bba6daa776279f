package com.lorrorex.base;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Both outcomes hand back the same type T, so a failure carries a payload too.
 * <p>
 * The failure callback goes by three names in the code that uses this interface: onFailure,
 * onError and onFail. They are one callback: calling any of them reaches the one the
 * implementation overrides. onCacheSuccess delivers a result read from the cache and does nothing
 * unless overridden.
 */
public interface ResultCallback2<T> {

	void onSuccess(T t);

	default void onFailure(T t) {
		Failure.relay(this, t);
	}

	default void onError(T t) {
		Failure.relay(this, t);
	}

	default void onFail(T t) {
		Failure.relay(this, t);
	}

	default void onCacheSuccess(T t) {
	}

	/**
	 * Hands a failure to whichever of the failure names the callback overrides.
	 */
	final class Failure {
		private static final ThreadLocal<Set<Object>> RELAYING = new ThreadLocal<Set<Object>>() {
			@Override
			protected Set<Object> initialValue() {
				return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
			}
		};

		private Failure() {
		}

		static <T> void relay(ResultCallback2<T> callback, T t) {
			Set<Object> relaying = RELAYING.get();
			// While relaying, the names the callback does not override fall through to here
			// and stop; only the overridden one runs.
			if (!relaying.add(callback)) {
				return;
			}
			try {
				callback.onFailure(t);
				callback.onError(t);
				callback.onFail(t);
			} finally {
				relaying.remove(callback);
			}
		}
	}
}
