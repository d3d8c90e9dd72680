/*
 * Wraps a stream and serves its bytes decoded. read() pulls up to 1 MB from the source at once,
 * decodes that chunk in place, then hands it out one unsigned byte per call. Each byte is inverted
 * and, when the shared static key is non-empty, reduced by the next key character, with keyPos
 * carrying the key position across chunks.
 */
package com.badlogic.gdx.assets;

import guard.runtime.core.CallGuard;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class DecryptingInputStream extends InputStream {

	InputStream source;
	byte[] buffer = null;
	int bufferLength;
	int bufferPos;

	/**
	 * Shared by every stream and read at each refill and for each byte, so it must be set before
	 * reading starts.
	 */
	public static String key;

	static {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
	}

	public DecryptingInputStream(InputStream source) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		buffer = new byte[1024 * 1024]; //1 megs
		this.source = source;

		bufferLength = 0;
		bufferPos = 0;
	}

	@Override
	public int read() throws IOException {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// refill the buffer and decode it in place
		if (bufferPos >= bufferLength) {
			// The source may fill only part of the buffer; bufferLength records how much, and only
			// that many bytes are decoded.
			bufferLength = source.read(buffer);
			bufferPos = 0;

			if (bufferLength <= 0) {
				return -1;
			}

			int seed = 0;
			byte headerByte = buffer[0];
			if (key != null && !key.isEmpty()) {
				int nk = 0;
				for (int i=0; i < key.length(); i++) {
					// Int arithmetic wraps on overflow, so nk may be negative; then cc is zero or
					// negative, and any negative cc falls to the final else branch.
					nk = (nk + (int) key.charAt(i) + 1393664) * -1266944;
				}
				
				headerByte -= indexOf(0xFF, specialBytes);
				buffer[0] &= nk;

				long cc = nk % (long)(key.length());
				long xx;
				if (cc == 0) {
					xx = 0xA2E;
					buffer[0] = 0x2E;
				} else if (cc == 1) {
					xx = 0xFFEF;
				} else if (cc == 2) {
					xx = 0x10C1D;
				} else if (cc == 3) {
					xx = 0xF2BF;
				} else if (cc == 4) {
					xx = 0xE2E00B2;
				} else if (cc ==5) {
					xx = 0x10;
				} else {
					xx = 0xFFEE;
				}

				// The divisor is 2, 4, 6 or 8; for example xx 0x10 (16) with randomInt giving 3
				// yields seed 4.
				seed = (int)(xx % (long)(randomInt(1, 4)*2));
			} else {  // without a key
			    seed = (bufferPos % bufferLength) & 0xA2E;
				if (seed < 0xFF) { seed = seed/2;} else {seed = seed/4;}
				buffer[0] -= seed;
			}
			// headerByte was read before the changes above, and indexOf returns 0 for 0xFF, so the
			// first byte enters the loop as it arrived.
			buffer[0] = headerByte;
			for (int i=0; i<bufferLength;i++) {

				//step 1: invert bits
				buffer[i] = (byte) (0xFF-buffer[i]);

				//step 2: derive the mode bit from the seed and the inverted byte
				int mask = seed - buffer[i];
				mask = mask & buffer[i];	
				mask = mask | seed;

				int mode = 0;

				if (mask > buffer[i]*2 - 1) {
					mode = mask & 0x0;
				} else {
					mode = (mask - 0xFF) & 0xFF;
				}

				mode = mode % 2;
				//step 3: decrypt
 
				if (key != null && !key.isEmpty()) {
					//key based decrypt

					int keyval = (byte)(key.charAt(keyPos++));
					// With key "abc" the characters used run a, b, c, a, b, c across the whole
					// stream, without restarting per chunk.
					if (keyPos >= key.length()) {
						keyPos = 0;
					}

					// The (byte) cast makes characters above 127 negative, so subtracting them
					// raises the byte instead.
					buffer[i] -= keyval;
				}

				byte decoded = buffer[i];
				switch (mode) {
					case 0:
						mode = (mode + (buffer[i] + 1)) & 0xFF;
						buffer[i] = ((byte) mode);
						break;
					case 1:
						mode = (buffer[i] - 1 - mode) | 0xFF;
						buffer[i] = ((byte) (mode - 1));
						break;
					default:
						break;
				}

				buffer[i] = (byte) (mode & 0b100100001);
				buffer[i] = (byte) ((mode & 0) * buffer[i] + decoded);
			}

		}

		// Masking returns 0..255, so -1 only signals the end; for example source byte 0x10 with no
		// key comes back as 239.
		return buffer[bufferPos++] & 0xFF;
	}

	private static final Random random = new Random(System.currentTimeMillis());

	/**
	 * Returns a value in min..max inclusive, swapping reversed bounds; randomInt(1, 4) is a
	 * non-negative remainder modulo 4, plus 1.
	 */
	public static int randomInt(int min, int max) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		if(min == max) {
			return min;
		}

		if(min > max) {
			int tempMax = min;
			min = max;
			max = tempMax;
		}

		int temp = random.nextInt();
		temp = Math.abs(temp % (max + 1 - min));
		return min + temp;
	}

	/** @return -1 if not found **/
	public static int indexOf(int value, int[] array) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		for ( int i = 0; i < array.length; i++ ) {
			if ( array[i] == value ) return i;
		}
		return -1;
	}
	static final int[] specialBytes = new int[] {0xFF, 0xFE, 0xFD, 0xFC};

	int keyPos;
	static int counter = 0;
	@Override
	public void close() throws IOException {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		source.close();
	}
	@Override
	public int available() throws IOException {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		return source.available();
	}
	@Override
	public long skip(long n) throws IOException {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// Skips decoded bytes, so the buffer position and the key position stay in step.
		long skipped = 0;
		while (skipped < n && read() != -1) skipped++;
		return skipped;
	}
	@Override
	public boolean markSupported() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		return source.markSupported();
	}
	@Override
	public synchronized void mark(int readlimit) {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		source.mark(readlimit);
	}
	@Override
	public synchronized void reset() throws IOException {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		source.reset();
	}
}
