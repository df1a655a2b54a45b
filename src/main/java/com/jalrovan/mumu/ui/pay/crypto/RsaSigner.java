/*
 * Signs UTF-8 text with SHA1WithRSA, using a private key given as Base64 text of PKCS#8 bytes, and
 * returns the signature as Base64 text.
 */
package com.jalrovan.mumu.ui.pay.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名算法
 */
public class RsaSigner {
	/**
	 * SHA1WithRSA签名
	 * 
	 * @param content
	 *            签名内容
	 * @param privateKey
	 *            私钥
	 * @return 签名字符串
	 */
	public static String sign(String content, String privateKey) {
		try {
			String charset = "UTF-8";
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(priKey);
			signature.update(content.getBytes(charset));
			byte[] signed = signature.sign();
			return Base64Codec.encode(signed);
		} catch (Exception e) {
			// Any failure in key parsing or signing is printed here, and the method returns null,
			// so callers must check for null.
			e.printStackTrace();
		}
		return null;
	}
}
