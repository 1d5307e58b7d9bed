package com.welneria.internal.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class CommonFileUtil {

	/**
	 * Copies one char at a time and returns how many chars were read. A null out only drains and
	 * counts the reader. Out is flushed but neither stream is closed.
	 */
	public static long pumpCharStream(Reader in, Writer out) throws IOException {
		long count = 0;
		int c;
		while ((c = in.read()) != -1) {
			if (out != null) {
				out.write(c);
			}
			count++;
		}

		if (out != null) {
			out.flush();
		}
		return count;
	}

	/**
	 * The stream is always closed. A failure while closing is ignored, so lines already read are
	 * still returned.
	 */
	public static @NotNull LinkedList<String> readLines(File f) throws IOException {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			return CommonFileUtil.readLines(fis);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	public static @NotNull LinkedList<String> readLines(InputStream in) throws IOException {
		LinkedList<String> lineList = new LinkedList<String>();
		// Decodes with the platform default charset.
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String line;
		while ((line = br.readLine()) != null) {
			while (line.endsWith("\r") || line.endsWith("\n")) {
				line = line.substring(0, line.length() - 1);
			}
			lineList.add(line);
		}

		return lineList;
	}

	public static void emptyDirectory(File dir) {
		Set<File> emptySet = Collections.emptySet();
		emptyDirectory(dir, emptySet);
	}

	public static void deleteDirectory(File dir) {
		Set<File> emptySet = Collections.emptySet();
		deleteDirectory(dir, emptySet);
	}

	/**
	 * Exclusions are matched against getAbsoluteFile(), so the set must hold absolute Files. An
	 * excluded directory keeps all its contents. A missing or unlistable dir returns silently, and
	 * failed deletes are not reported.
	 */
	public static void emptyDirectory(File dir, Set<File> excludedFiles) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (!excludedFiles.contains(file.getAbsoluteFile())) {
				// A symbolic link to a directory is deleted as a link and never followed, so its
				// target is untouched.
				if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
					deleteDirectory(file, excludedFiles);
					file.delete();
				} else {
					file.delete();
				}
			}
		}
	}

	/**
	 * The directory itself is not removed if an excluded entry still sits inside it, because
	 * delete() only removes empty directories.
	 */
	public static void deleteDirectory(File dir, Set<File> excludedFiles) {
		emptyDirectory(dir, excludedFiles);
		dir.delete();
	}

	/**
	 * Copies data from {@code is} to {@code targetFile}, creating the target file if it does not exist.
	 *
	 * @param is               - Input stream containing source data
	 * @param targetFile       - Target file to be written
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void copyStream(InputStream is, File targetFile) throws IOException, InterruptedException {
		copyStream(is, targetFile, null, 0);
	}

	/**
	 * Copies data from {@code is} to {@code targetFile}, creating the target file if it does not exist.
	 *
	 * <p>If {@code modificationTime} is non-zero, the last modification time of {@code targetFile} is set to
	 * {@code modificationTime}.
	 *
	 * @param is               - Input stream containing source data
	 * @param targetFile       - Target file to be written
	 * @param progressListener - Optional progress listener
	 * @param modificationTime     - The last modification time if non-zero; zero to ignore
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void copyStream(InputStream is, File targetFile, CopyProgressListener progressListener, long modificationTime)
		throws IOException, InterruptedException {
		copyStream(is, targetFile, progressListener, modificationTime, true);
	}

	/**
	 * Copies data from {@code is} to {@code targetFile}, creating the target file if it does not exist.
	 *
	 * <p>If {@code modificationTime} is non-zero, the last modification time of {@code targetFile} is set to
	 * {@code modificationTime}.
	 *
	 * @param is                 - Input stream containing source data
	 * @param targetFile         - Target file to be written
	 * @param progressListener   - Optional progress listener
	 * @param modificationTime   - The last modification time if non-zero; zero to ignore
	 * @param closeInputStream   - Whether to close the input stream when finished
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static void copyStream(
		InputStream is,
		File targetFile,
		CopyProgressListener progressListener,
		long modificationTime,
		boolean closeInputStream
	) throws IOException, InterruptedException {
		// An existing target is truncated. The output is closed before the input stream.
		try (FileOutputStream fos = new FileOutputStream(targetFile)) {
			pumpStream(is, fos, progressListener);
		} finally {
			// The input is closed even when the copy throws, but only if closeInputStream is set.
			if (is != null && closeInputStream) {
				is.close();
			}
		}

		// The timestamp is set after the output is closed, so the final write cannot overwrite it.
		// Zero leaves it unchanged.
		if (modificationTime != 0) {
			targetFile.setLastModified(modificationTime);
		}
	}

	/**
	 * Pumps data from {@code is} to {@code os} without closing either stream.
	 *
	 * <p>Copies at most {@code Long.MAX_VALUE} bytes.
	 *
	 * @param is - Input stream containing source data
	 * @param os - Output stream to write data into
	 * @throws IOException
	 */
	public static long pumpStream(InputStream is, OutputStream os) throws IOException {
		return pumpStream(is, os, false);
	}

	/**
	 * Pumps data from {@code is} to {@code os} without closing either stream.
	 *
	 * @param is           - Input stream containing source data
	 * @param os           - Output stream to write data into
	 * @param xor          - If {@code true}, XOR each byte with 0x88 before writing
	 * @return the number of bytes copied
	 * @throws IOException
	 */
	public static long pumpStream(InputStream is, OutputStream os, boolean xor) throws IOException {
		// With a null listener nothing here can raise InterruptedException, so this wrap is only a
		// formality.
		try {
			return pumpStream(is, os, null, xor);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Pumps data from {@code is} to {@code os} without closing either stream.
	 *
	 * <p>If {@code progressListener} is not {@code null}, its {@link
	 * CopyProgressListener#progressPerformed progressPerformed} method is called after every write to
	 * {@code os}.
	 *
	 * @param is               - Input stream containing source data
	 * @param os               - Output stream to write data into
	 * @param progressListener - Optional progress listener
	 * @return the number of bytes copied
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static long pumpStream(InputStream is, OutputStream os, CopyProgressListener progressListener)
		throws IOException, InterruptedException {
		return pumpStream(is, os, progressListener, false);
	}

	/**
	 * Pumps data from {@code is} to {@code os} without closing either stream.
	 *
	 * <p>If {@code progressListener} is not {@code null}, its {@link
	 * CopyProgressListener#progressPerformed progressPerformed} method is called after every write to
	 * {@code os}.
	 *
	 * @param is               - Input stream containing source data
	 * @param os               - Output stream to write data into
	 * @param progressListener - Optional progress listener
	 * @param xor              - If {@code true}, XOR each byte with 0x88 before writing
	 * @return the number of bytes copied
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static long pumpStream(InputStream is, OutputStream os, CopyProgressListener progressListener, boolean xor)
		throws IOException, InterruptedException {
		return pumpStream(is, os, progressListener, xor, Long.MAX_VALUE);
	}

	/**
	 * Pumps data from {@code is} to {@code os} without closing either stream.
	 *
	 * <p>Copies at most {@code maxLength} bytes.
	 *
	 * <p>If {@code progressListener} is not {@code null}, its {@link
	 * CopyProgressListener#progressPerformed progressPerformed} method is called after every write to
	 * {@code os}.
	 *
	 * @param is               - Input stream containing source data
	 * @param os               - Output stream to write data into
	 * @param progressListener - Optional progress listener
	 * @param xor              - If {@code true}, XOR each byte with 0x88 before writing
	 * @param maxLength        - Maximum number of bytes to pump
	 * @return the number of bytes copied
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static long pumpStream(
		InputStream is,
		OutputStream os,
		CopyProgressListener progressListener,
		boolean xor,
		long maxLength
	) throws IOException, InterruptedException {
		byte[] buf = new byte[65536];
		long count = 0;
		int currentRead;
		// The limit is checked before each read, so nothing more is read once maxLength is
		// reached. A maxLength of zero reads nothing.
		while (count < maxLength && (currentRead = is.read(buf)) != -1) {
			// The last chunk is cut to the remaining allowance, and bytes read past it are
			// consumed from is and dropped. For example, with maxLength 100000 the reads write
			// 65536, then 34464.
			int toBeWritten = (int) Math.min(currentRead, maxLength - count);
			if (xor) {
				// XOR works in place on the first toBeWritten bytes only. Applying it twice gives
				// back the original bytes.
				for (int i = 0; i < toBeWritten; i++) {
					buf[i] ^= (byte) 0x88;
				}
			}
			os.write(buf, 0, toBeWritten);
			count += toBeWritten;
			if (progressListener != null) {
				// The listener gets the size of this write, not a running total.
				progressListener.progressPerformed(toBeWritten);
			}
		}
		return count;
	}

	/**
	 * Interface used to communicate the progress of data copying.
	 */
	public interface CopyProgressListener {

		/**
		 * Called to communicate the progress of copying data.
		 *
		 * @param transferred - Number of bytes transferred in last write
		 * @throws InterruptedException if interrupted
		 */
		void progressPerformed(long transferred) throws InterruptedException;
	}
}
