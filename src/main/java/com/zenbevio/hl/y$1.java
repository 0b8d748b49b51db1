/*
 * Runnable whose run() ends the whole JVM process with exit status zero.
 */
package com.zenbevio.hl;

final class y$1 implements Runnable {
	@Override
	public void run() {
		System.exit(0);
	}
}
