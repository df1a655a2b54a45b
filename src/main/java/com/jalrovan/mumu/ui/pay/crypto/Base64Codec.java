/*
 * Converts between bytes and standard Base64 text that uses the + and / alphabet with = padding. A
 * static initializer fills two lookup tables once. encodeTable maps 6-bit values to characters,
 * and decodeTable maps ASCII codes back to values. encode handles the input three bytes at a time
 * and pads the last group. decode first removes whitespace, then converts every four-character
 * group except the last in a loop. It handles the last group separately because only that group
 * may carry padding. Malformed text makes decode return null.
 */
package com.jalrovan.mumu.ui.pay.crypto;

/**
 * Base64 编码工具类
 */
public class Base64Codec {

	private static char[] encodeTable = new char[64];
	private static char pad = '=';
	/**
	 * Indexed by character code, so only ASCII can be looked up; any code without a Base64 value
	 * holds -1.
	 */
	private static byte[] decodeTable = new byte[128];

	static {
		// Every slot starts at -1, so characters that no later loop assigns, including '=', count
		// as invalid.
		for (int i = 0; i < 128; i++) {
			decodeTable[i] = -1;
		}

		// Letter values: 'A' maps to 0 and 'Z' to 25; 'a' to 'z' map to 26–51; '0' to '9' map to
		// 52–61.
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}

		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}

		decodeTable['+'] = (byte) 62;
		decodeTable['/'] = (byte) 63;

		// encodeTable is the exact inverse of decodeTable, for example encodeTable[26] is 'a' and
		// decodeTable['a'] is 26.
		for (int i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}

		for (int i = 26, j = 0; i <= 51; i++, j++) {
			encodeTable[i] = (char) ('a' + j);
		}

		for (int i = 52, j = 0; i <= 61; i++, j++) {
			encodeTable[i] = (char) ('0' + j);
		}

		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	private static boolean isWhitespace(char ch) {
		return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
	}

	private static boolean isPadding(char ch) {
		return (ch == pad);
	}

	/**
	 * Tests a given Char as to whether it is BASE64 character.
	 *
	 * @param ch the character to test
	 * @return true if the character is BASE64 character;false if not.
	 */
	private static boolean isBase64Char(char ch) {
		// The ch < 128 check must come first, because it keeps the table lookup from indexing past
		// the end for non-ASCII characters.
		return (ch < 128 && decodeTable[ch] != -1);
	}

	/**
	 * Moves non-whitespace characters to the front of the same array and returns how many were
	 * kept. Slots after that count keep stale characters, so callers must read only up to the
	 * returned length. A null array gives 0.
	 */
	private static int compactWhitespace(char[] data) {
		if (data == null) {
			return 0;
		}

		char[] tempData = data;
		int tempLength = 0;
		int length = data.length;

		for (int i = 0; i < length; i++) {
			if (!isWhitespace(data[i])) {
				tempData[tempLength++] = data[i];
			}
		}

		return tempLength;
	}

	/**
	 * Encodes the specified byte array into a String.
	 *
	 * @param data the byte array to encode
	 * @return String containing the resulting encoded string.
	 */
	public static String encode(byte[] data) {
		int modulus = 0;

		if (data == null) {
			return null;
		}
		// Null input returns null and an empty array returns an empty string, both before any
		// table work.
		int numberBitGroups = (data.length * 8); // 8 bits available from
													// each array element
		if (numberBitGroups == 0) {
			return "";
		}

		modulus = (numberBitGroups) % 24; // Three sets of 8 bit numbers
											// will give 24 bits..
		numberBitGroups /= 24;
		// 4 characters (6 bits each) are made from every 3 bytes of data;
		// a leftover of 1 or 2 bytes takes one more padded group
		char[] encodedData = null;
		// For example, 4 bytes give 32 bits: one full group plus modulus 8, so the array is 8
		// chars long and ends in two pads.
		if (modulus != 0) { // only 8, 16 bits, left to pad with
			encodedData = new char[(numberBitGroups + 1) * 4];
		} else {
			encodedData = new char[numberBitGroups * 4];
		}
		byte Octet1 = 0;
		byte Octet2 = 0;
		byte Octet3 = 0;
		int encodedIndex = 0;
		int dataIndex = 0;
		int i = 0;

		// After this loop dataIndex points just past the last full group, and the leftover
		// branches below rely on that position. When no full group exists it stays 0.
		for (i = 0; i < numberBitGroups; i++) {

			dataIndex = i * 3;
			Octet1 = data[dataIndex++];
			Octet2 = data[dataIndex++];
			Octet3 = data[dataIndex++];

			byte aByte = (byte) (Octet1 & 0x03);
			byte bByte = (byte) (Octet2 & 0x0F);
			byte cByte = (byte) (Octet3 & 0x3F);

			// Java shifts the sign bit in for negative bytes, and the XOR clears those copied high
			// bits. For example, byte 0xFF gives -1 >> 2 = -1, then ^ 0xC0 leaves 0x3F, which is
			// 63.
			Octet1 = (Octet1 & 0x80) == 0 ? (byte) (Octet1 >> 2) : (byte) ((Octet1 >> 2) ^ 0xC0);
			Octet2 = (Octet2 & 0x80) == 0 ? (byte) (Octet2 >> 4) : (byte) ((Octet2 >> 4) ^ 0xF0);
			Octet3 = (Octet3 & 0x80) == 0 ? (byte) (Octet3 >> 6) : (byte) ((Octet3 >> 6) ^ 0xFC);

			encodedData[encodedIndex++] = (char) encodeTable[(int) Octet1];
			// Joins the low 2 bits of the first byte with the high 4 bits of the second to form
			// the 6-bit index.
			encodedData[encodedIndex++] = (char) encodeTable[aByte << 4 | (int) Octet2];
			encodedData[encodedIndex++] = (char) encodeTable[bByte << 2 | (int) Octet3];
			encodedData[encodedIndex++] = (char) encodeTable[(int) cByte];
		}

		// First check if there was extra data..
		if (modulus == 8) {
			Octet1 = (byte) data[dataIndex];

			byte bByte = (byte) (Octet1 & 0x03);

			Octet1 = (Octet1 & 0x80) == 0 ? (byte) (Octet1 >> 2) : (byte) ((Octet1 >> 2) ^ 0xC0);

			encodedData[encodedIndex++] = (char) encodeTable[(int) Octet1];
			// A single leftover byte yields two characters, the second taking its low 2 bits
			// followed by four zero bits, then two pads.
			encodedData[encodedIndex++] = (char) encodeTable[bByte << 4];
			encodedData[encodedIndex++] = pad;
			encodedData[encodedIndex++] = pad;
		} else if (modulus == 16) {
			Octet1 = (byte) data[dataIndex];
			Octet2 = (byte) data[dataIndex + 1];

			byte cByte = (byte) (Octet2 & 0x0F);

			byte bByte = (byte) (Octet1 & 0x03);

			Octet1 = (Octet1 & 0x80) == 0 ? (byte) (Octet1 >> 2) : (byte) ((Octet1 >> 2) ^ 0xC0);
			Octet2 = (Octet2 & 0x80) == 0 ? (byte) (Octet2 >> 4) : (byte) ((Octet2 >> 4) ^ 0xF0);

			encodedData[encodedIndex++] = (char) encodeTable[(int) Octet1];
			encodedData[encodedIndex++] = (char) encodeTable[bByte << 4 | (int) Octet2];
			// With two leftover bytes, the low 4 bits of the second byte are followed by two zero
			// bits, and a single pad ends the output.
			encodedData[encodedIndex++] = (char) encodeTable[cByte << 2];
			encodedData[encodedIndex++] = pad;
		}

		return new String(encodedData);
	}

	/**
	 * Decodes the specified String into a byte array.
	 *
	 * @param s the string to decode
	 * @return A byte array containing the decoded data.
	 */
	public static byte[] decode(String s) {
		if (s == null) {
			return null;
		}

		char[] characterData = s.toCharArray();
		// Whitespace is removed in the array returned by toCharArray, so the caller's string is
		// not touched, and length is counted after compaction.
		int length = compactWhitespace(characterData);

		if (length % 4 != 0) {
			return null; // should be divisible by four
		}
		length /= 4;

		// Empty input, or input made only of whitespace, decodes to an empty array rather than
		// null.
		if (length == 0) {
			return new byte[0];
		}

		byte[] decodedData = null;

		// Sized for full groups; the padded branches below copy into a shorter array when the last
		// group carries one or two pads.
		decodedData = new byte[(length * 3)];

		char b1 = 0;
		char b2 = 0;
		char b3 = 0;
		char b4 = 0;

		int encodedIndex = 0;
		int dataIndex = 0;

		int i = 0;

		// Covers every group but the last, and any invalid character, including '=', returns null.
		// After the loop i equals length - 1 and encodedIndex equals i * 3.
		for (i = 0; i < length - 1; i++) {

			if (!isBase64Char(b1 = (char) characterData[dataIndex++])
					|| !isBase64Char(b2 = (char) characterData[dataIndex++])
					|| !isBase64Char(b3 = (char) characterData[dataIndex++])
					|| !isBase64Char(b4 = (char) characterData[dataIndex++])) {
				return null;
			}

			byte Octet1 = decodeTable[b1];
			byte Octet2 = decodeTable[b2];
			byte Octet3 = decodeTable[b3];
			byte Octet4 = decodeTable[b4];

			decodedData[encodedIndex++] = (byte) ((Octet1 << 2) | (Octet2 >> 4));
			decodedData[encodedIndex++] = (byte) (((Octet2 & 0xf) << 4) | ((Octet3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) ((Octet3 << 6) | Octet4);
		}

		// The first two characters of the last group may never be padding.
		if (!isBase64Char(b1 = (char) characterData[dataIndex++])
				|| !isBase64Char(b2 = (char) characterData[dataIndex++])) {
			return null;
		}

		byte Octet1 = decodeTable[b1];
		byte Octet2 = decodeTable[b2];

		b3 = (char) characterData[dataIndex++];
		b4 = (char) characterData[dataIndex++];

		if (!isBase64Char(b3) || !isBase64Char(b4)) {
			if (isPadding(b3) && isPadding(b4)) { // Two padding words on
													// the last quantum

				if ((Octet2 & 0xf) != 0) {
					return null;
				}
				byte[] tmp = new byte[i * 3 + 1];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex] = (byte) ((Octet1 << 2) | (Octet2 >> 4));
				return tmp;

			} else if (!isPadding(b3) && isPadding(b4)) { // One padding
															// word on the
															// last quantum

				byte Octet3 = decodeTable[b3];
				// With one pad the third character's low 2 bits fall outside the two output bytes,
				// so they must be zero.
				if ((Octet3 & 3) != 0) {
					return null;
				}
				byte[] tmp = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex++] = (byte) ((Octet1 << 2) | (Octet2 >> 4));
				tmp[encodedIndex] = (byte) (((Octet2 & 0xf) << 4) | ((Octet3 >> 2) & 0xf));
				return tmp;

			} else {
				return null; // an error like "xx%%"
			}
		} else { // No padding on this last quantum

			// All four characters are valid, so the full three bytes fill the tail of the array
			// allocated earlier.
			byte Octet3 = decodeTable[b3];
			byte Octet4 = decodeTable[b4];
			decodedData[encodedIndex++] = (byte) ((Octet1 << 2) | (Octet2 >> 4));
			decodedData[encodedIndex++] = (byte) (((Octet2 & 0xf) << 4) | ((Octet3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) ((Octet3 << 6) | Octet4);

		}
		return decodedData;
	}
}
