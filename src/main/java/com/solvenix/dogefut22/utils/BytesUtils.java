/*
 * Converts between integers and raw bytes: four big-endian bytes to an int, and a long to or from
 * eight little-endian bytes.
 */
package com.solvenix.dogefut22.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BytesUtils {

	/**
	 * Reads only the first four bytes, most significant first, so {1, 2, 3, 4} gives 0x01020304.
	 */
	public static int fromByteArray(byte[] bytes) {
		 return (bytes[0] << 24) | ((bytes[1] & 0xFF) << 16) | 
		           ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
	 }

	public static byte[] longToBytes(long x) {
		ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
		buffer.putLong(x);
		// ByteBuffer writes big-endian; reversing makes the result little-endian.
		return reverseBytesArray(buffer.array());
	}

	public static long bytesToLong(byte[] bytes) {
		ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
		// Expects exactly eight bytes; flip then rewinds the position to 0 so getLong reads them
		// back.
		buffer.put(reverseBytesArray(bytes));
		((Buffer) buffer).flip();//need flip 
		return buffer.getLong();
	}

	public static byte[] reverseBytesArray(byte[] bytes) {
		byte[] newBytes = new byte[bytes.length];
		int cnt = bytes.length - 1;
		for(byte b : bytes) {
			newBytes[cnt--] = b;
		}

		return newBytes;
	}
}
