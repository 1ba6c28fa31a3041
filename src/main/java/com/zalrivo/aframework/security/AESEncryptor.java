/*
 * Encrypts UTF-8 text with AES in ECB mode and PKCS7 padding through the Bouncy Castle provider,
 * returning Base64, and decrypt reverses that. Both methods derive the same 16-byte key from the
 * class constant through getKey, so output decrypts only under that same constant.
 */
package com.zalrivo.aframework.security;

import com.zalrivo.aframework.utils.Convert;

import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESEncryptor {
	private static final String sKey = "AES_KEY_16_BYTES";

	// AES ECB加密 
	public static String encrypt(String sSrc) {
		String result = null;
		if(sKey==null) return null;
		try {
			// Registers the provider before requesting "BC"; java.security.Security ignores a
			// provider already installed, so repeated calls add nothing.
			Security.addProvider(new BouncyCastleProvider());
			SecretKeySpec skeySpec = getKey(sKey);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC"); 
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			
			byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
			System.out.println(Convert.bytes2HexString(encrypted));
			
			result = Convert.toBase64String(encrypted);
		} catch (Exception e) {
			// On any failure the trace is printed and null is returned.
			e.printStackTrace();
		}
		return result;
	}
	
	// 解密 AES ECB
	public static String decrypt(String sSrc) {
		try {
			if(sKey==null) return null;
			Security.addProvider(new BouncyCastleProvider());
			SecretKeySpec skeySpec = getKey(sKey);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] encrypted = Convert.fromBase64String(sSrc);
			// Any failure, from malformed Base64 to bad padding under the wrong key, yields null
			// rather than an exception.
			try {
				byte[] original = cipher.doFinal(encrypted);
				return new String(original,"utf-8");
			} catch (Exception e) {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	// 将密钥字符串补零或截断为 16 字节的 AES 密钥
	private static SecretKeySpec getKey(String strKey) throws UnsupportedEncodingException {
		
		byte[] keyBytes = new byte[16];
		Arrays.fill(keyBytes, (byte) 0x00);
		byte[] inBytes = strKey.getBytes("UTF-8");
		// Copies at most 16 bytes: a 5-byte string leaves 11 trailing zero bytes, and a 20-byte
		// string loses its last 4.
		System.arraycopy(inBytes, 0, keyBytes, 0, inBytes.length < keyBytes.length ? inBytes.length : keyBytes.length);
		return new SecretKeySpec(keyBytes, "AES");
	}
}
