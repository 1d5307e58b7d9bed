/*
 * Drains a child process's standard output and error streams, each on its own thread, so the
 * process does not stall on full pipes. Each thread decodes bytes to characters and hands them
 * through pumpCharStream to a Writer that appends into a shared StringBuffer, or discards them
 * when no buffer is given.
 */
package com.welneria.internal.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public class StreamConsumerThread extends Thread {
	private InputStream stream;
	private StringBuffer buffer;
	private boolean utf8;

	public static void consumeOutput(Process process, StringBuffer outputBuffer, boolean utf8) {
		// Both streams append to the same buffer, so output and error text interleave in whatever
		// order the threads write.
		consumeOutput(process, outputBuffer, outputBuffer, utf8);
	}

	public static void consumeOutput(Process process, StringBuffer outputBuffer, StringBuffer errorBuffer, boolean utf8) {
		if (process != null) {
			StreamConsumerThread inputThread = new StreamConsumerThread(process.getInputStream(), outputBuffer, utf8);
			inputThread.start();
			StreamConsumerThread errorThread = new StreamConsumerThread(process.getErrorStream(), errorBuffer, utf8);
			errorThread.start();
			// Joins only when an output buffer exists; with none, both threads keep draining in
			// the background after this returns.
			if (outputBuffer != null) {
				try {
					inputThread.join();
					errorThread.join();
				} catch (InterruptedException e) {
					// Interruption is printed, not rethrown, so the method may return before the
					// buffers are complete.
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void consumeOutput(Process process) {
		consumeOutput(process, null, false);
	}

	public StreamConsumerThread(InputStream stream, StringBuffer buffer, boolean utf8) {
		this.stream = stream;
		this.buffer = buffer;
		this.utf8 = utf8;
	}

	public void run() {
		try {
			StringWriter writer = null;
			if (buffer != null) {
				// A null buffer leaves writer null, so pumpCharStream still reads to end of stream
				// but keeps nothing.
				writer = new StringWriter(buffer);
			}
			InputStreamReader reader;
			if (utf8) {
				reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
			} else {
				// Without the flag, decoding uses the platform default charset.
				reader = new InputStreamReader(stream);
			}
			CommonFileUtil.pumpCharStream(reader, writer);
		} catch (IOException e) {
			// Do nothing
		}
	}

	public static class StringWriter extends Writer {
		private StringBuffer buf;

		public StringWriter(StringBuffer buffer) {
			this.buf = buffer;
			// Sharing the StringBuffer as the Writer lock makes Writer's internal synchronization
			// use the same monitor as the buffer.
			this.lock = buf;
		}

		public void write(int c) {
			buf.append((char) c);
		}

		public void write(@NotNull char[] buffer, int off, int len) {
			// The check that off plus len is negative catches int overflow, e.g. off 1 with len
			// Integer.MAX_VALUE.
			if ((off < 0) || (off > buffer.length) || (len < 0) || ((off + len) > buffer.length) || ((off + len) < 0)) {
				throw new IndexOutOfBoundsException();
			}

			if (len == 0) {
				return;
			}

			buf.append(buffer, off, len);
		}

		public void flush() {
		}

		public void close() throws IOException {
		}
	}
}
