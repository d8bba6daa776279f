/*
 * Encrypts a JSON payload with an RSA public key held in this class and wraps the result in a new
 * JSON object. getRSAJson serializes its input, and encryptedDataOnJava encrypts the bytes through
 * encryptByPublicKey and encodes the ciphertext as text with Base64Utils. The text is stored under
 * "requestData". The class keeps no mutable state.
 */
package com.lorrorex.base.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class RSAUtils {

	public static final String KEY_ALGORITHM = "RSA";

	/**
	 * PKCS#1 v1.5 padding takes 11 bytes of each block, so the plaintext per doFinal call is
	 * capped and longer input is split into chunks of this size.
	 */
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * Base64 text of an X.509-encoded public key, and the only key encryptedDataOnJava passes in.
	 */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDC02DCq0Wzz2849WsW1hNIL6Gxo8lwhWrZdvdvmmiMjFG2Ys2FlEqm696QIjgBoSPkpyW2C7tLZg62yjDcQsW5diLiFG+CT9/mevlTwRfAsfbgImVfsS/Xw8mgyvnuWdhPiSmC8YoraT88Dwrm1ZGSxWwRh0QVrKCn+mg+ySkcbQIDAQAB";

	/**
	 * <P>
	 * 公钥加密
	 * </p>
	 * 
	 * @param data
	 *            源数据
	 * @param publicKey
	 *            公钥(BASE64编码)
	 * @return
	 * @throws Exception
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		// The key text is decoded and parsed as an X.509 key spec into an RSA PublicKey.
		byte[] keyBytes = Base64Utils.decode(publicKey);
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
		// 对数据加密
		Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicK);
		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段加密
		while (inputLen - offSet > 0) {
			// Each chunk is encrypted on its own and the cipher blocks are concatenated. For 300
			// bytes the chunks are 117, 117 and 66 bytes at offsets 0, 117 and 234, and offSet
			// reaches 351 to end the loop.
			if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
				cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
			} else {
				cache = cipher.doFinal(data, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
			// offSet is recomputed from the chunk count rather than added to.
			offSet = i * MAX_ENCRYPT_BLOCK;
		}
		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}

	/**
	 * data.getBytes() uses the platform default charset.
	 */
	private static String encryptedDataOnJava(String data) {
		try {
			data = Base64Utils.encode(encryptByPublicKey(data.getBytes(), PUBLIC_KEY));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Only the encrypted text of postData ends up in the result, under the single key
	 * "requestData".
	 */
	public static JSONObject getRSAJson(JSONObject postData) {
		JSONObject secDate = new JSONObject();

		try {
			String postJson = encryptedDataOnJava(postData.toString());
			secDate.put("requestData", postJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return secDate;
	}

}
