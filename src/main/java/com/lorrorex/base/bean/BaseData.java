/*
 * Common status block of server responses, filled by Gson with code and message read from their
 * JSON keys. It also has helpers that convert between objects and JSON through GsonUtil and
 * GsonExposeUtil. isSuccess looks at rpco alone, while the deprecated status checks test both rpco
 * and code.
 */
package com.lorrorex.base.bean;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.util.GsonExposeUtil;
import com.lorrorex.base.util.GsonUtil;

import app.net.request.BaseModel;

public abstract class BaseData extends BaseModel {
	@SerializedName("code")
	private int code;
	@SerializedName("message")
	private String message;

	public int rpco;// 代表是否成功，200成功,其他失败
	public String msg;
	public long tsrp;
	public int ver;
	public String lgtk;

	@Deprecated
	public void syncRpco() {
		// Copies code into rpco only when rpco is still 0 and code is positive. For example, a
		// response with code 200 and no rpco ends with rpco 200, so isSuccess becomes true. An
		// rpco that is already set is never overwritten.
		if (code > 0 && rpco == 0) {
			rpco = code;
		}
	}

	/**
	 * 是否登录被顶
	 */
	@Deprecated
	public boolean isLoginOtherDevice() {
		return rpco == 40102 || code == 40102;
	}

	/**
	 * 是否登录超时
	 */
	@Deprecated
	public boolean isLoginTimeOut() {
		return rpco == 40103 || code == 40103;
	}

	/**
	 * 是否登录未登录
	 */
	@Deprecated
	public boolean isLoginError() {
		return rpco == 401 || code == 401;
	}

	/**
	 * 是否需要强制升级
	 */
	@Deprecated
	public boolean isForcedUpgrade() {
		return rpco == 800 || code == 800;
	}

	/**
	 * 是否成功
	 */
	public boolean isSuccess() {
		// Ignores code, so a response that carries only code reports failure unless syncRpco ran
		// first.
		return rpco == 200;
	}


	public String executeExposeInnerJ(Object obj) {
		return gsonToExposeString(obj);
	}


	public String executeExposeInnerStr(Object obj) {
		// The expose-serialised JSON string is itself passed to gsonToString, so the result is
		// that string serialised a second time.
		return gsonToString(gsonToExposeString(obj));
	}


	public String executeExposeInnerJ(String data, Class type) {
		// Parses data into type with the expose parser, then serialises the bean back with the
		// same parser. The Str overload below takes the same two steps.
		return gsonToExposeString(gsonToExposeBean(data, type));
	}

	public String executeExposeInnerStr(String data, Class type) {
		return gsonToExposeString(gsonToExposeBean(data, type));
	}


	public <T> T executeInner(String data, Class<T> type) {
		return gsonToBean(data, type);
	}


	public <T> T gsonToBean(String data, Class<T> type) {
		return GsonUtil.GsonToBean(data, type);
	}

	public <T> T gsonToExposeBean(String data, Class<T> type) {
		return GsonExposeUtil.GsonToBean(data, type);
	}


	public String gsonToExposeString(Object obj) {
		return GsonExposeUtil.GsonString(obj);
	}

	public String gsonToString(Object obj) {
		return GsonUtil.GsonString(obj);
	}


	@Override
	public String toString() {
		// Prints rpco, msg, tsrp and ver only, leaving out code, message and lgtk.
		StringBuffer str = new StringBuffer();
		str.append("BaseData" + "{");
		str.append("\n\trpco='").append(rpco).append('\'');
			str.append("\n\tmsg='").append(msg).append('\'');
			str.append("\n\ttsrp='").append(tsrp).append('\'');
			str.append("\n\tver='").append(ver).append('\'');
		str.append("\n}");
		return str.toString();
	}
}
