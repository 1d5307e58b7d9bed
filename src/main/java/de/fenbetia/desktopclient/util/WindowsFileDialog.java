/*
 * Shows a native Windows directory picker by loading a bundled DLL through the Foreign Function
 * and Memory API. On first use the DLL is copied from the classpath into the JVM temp directory.
 * initializeDLL then looks up two exported functions and keeps downcall handles to them in static
 * fields guarded by isInitialized. Each showDirectoryDialog call turns title and start path into
 * native strings and passes the frame's window handle when AWT exposes one. It then copies the
 * returned string into Java and hands the buffer back to the DLL's freeString.
 */
package de.fenbetia.desktopclient.util;

import de.fenbetia.desktopclient.MainApplication;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import javax.swing.JFrame;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_LONG;

public class WindowsFileDialog {
	private static final Logger LOGGER = LoggerFactory.getLogger(WindowsFileDialog.class);
	/**
	 * Giving the address a target layout of the largest possible byte sequence makes pointers
	 * returned by the native call readable at any length, so getString can scan to the terminating
	 * NUL instead of failing on a zero-length segment.
	 */
	private static final AddressLayout STRING_POINTER = ADDRESS.withTargetLayout(
			MemoryLayout.sequenceLayout(Long.MAX_VALUE, JAVA_BYTE)
	);
	private static final int NO_OFFSET = 0;

	// Constants that cannot be altered
	public static final String JAVA_TMPDIR_PROPERTY = "java.io.tmpdir";
	public static final String NATIVES_SUBDIR = "/natives/";
	private static final String DLL_NAME = "flow_windows_amd64.dll";

	private static final String CHOOSE_DIRECTORY_NATIVE_FUNCTION_NAME = "chooseDirectoryNative";
	/**
	 * Native signature: returns a string pointer and takes the window handle as a 64-bit value,
	 * then the title and the start path.
	 */
	private static final FunctionDescriptor CHOOSE_DIRECTORY_NATIVE_FUNCTION_DESCRIPTOR = FunctionDescriptor.of(
			STRING_POINTER,
			JAVA_LONG,
			STRING_POINTER,
			STRING_POINTER
	);

	private static final String FREE_STRING_FUNCTION_NAME = "freeString";
	private static final FunctionDescriptor FREE_STRING_FUNCTION_DESCRIPTOR = FunctionDescriptor.ofVoid(
			STRING_POINTER
	);

	/**
	 * Set only at the end of initializeDLL, after both handles exist, so a failed symbol lookup
	 * leaves it false.
	 */
	private static boolean isInitialized = false;
	private static Arena managedArena;
	private static MethodHandle chooseDirectoryNativeFunctionHandle;
	private static MethodHandle freeStringHandle;

	private WindowsFileDialog() {
		// Only static methods
	}

	/**
	 * Any copy already in the temp directory is deleted first, because Files.copy without options
	 * refuses to overwrite. A failed delete, a missing resource or a failed copy each surface as
	 * FileDialogDllException.
	 */
	private static Path getPathToNativeDLL() throws DesktopUtil.FileDialogDllException {
		Path dllPath = Path.of(System.getProperty(JAVA_TMPDIR_PROPERTY)).resolve(DLL_NAME);
		if (dllPath.toFile().exists()) {
			try {
				Files.delete(dllPath);
			} catch (IOException ex) {
				throw new DesktopUtil.FileDialogDllException("Cannot delete existing " + dllPath, ex);
			}
		}

		try (InputStream dllAsStream = MainApplication.class.getResourceAsStream(NATIVES_SUBDIR + DLL_NAME)) {
			if (dllAsStream == null) {
				throw new DesktopUtil.FileDialogDllException("Cannot find " + NATIVES_SUBDIR + DLL_NAME + " in resources.");
			}

			Files.copy(dllAsStream, dllPath);
		} catch (IOException ex) {
			throw new DesktopUtil.FileDialogDllException("Cannot extract " + NATIVES_SUBDIR + DLL_NAME + " from resources", ex);
		}

		return dllPath;
	}

	private static synchronized void initializeDLL(Path dllPath) throws DesktopUtil.FileDialogDllException {
		if (isInitialized) {
			return;
		}

		// The library stays loaded while this automatic arena is reachable; keeping it in a static
		// field ties that to the class, and later native string allocations come from the same
		// arena.
		managedArena = Arena.ofAuto();
		SymbolLookup lookup = SymbolLookup.libraryLookup(dllPath, managedArena);
		MemorySegment chooseDirectoryNativeSymbol = lookup.find(CHOOSE_DIRECTORY_NATIVE_FUNCTION_NAME)
				.orElseThrow(() -> new DesktopUtil.FileDialogDllException(
						"Function '" + CHOOSE_DIRECTORY_NATIVE_FUNCTION_NAME + "' not found"));
		MemorySegment freeStringSymbol = lookup.find(FREE_STRING_FUNCTION_NAME)
				.orElseThrow(() -> new DesktopUtil.FileDialogDllException(
						"Function '" + FREE_STRING_FUNCTION_NAME + "' not found"));
		Linker linker = Linker.nativeLinker();

		chooseDirectoryNativeFunctionHandle = linker.downcallHandle(chooseDirectoryNativeSymbol, CHOOSE_DIRECTORY_NATIVE_FUNCTION_DESCRIPTOR);
		freeStringHandle = linker.downcallHandle(freeStringSymbol, FREE_STRING_FUNCTION_DESCRIPTOR);

		isInitialized = true;
	}

	/**
	 * Reads AWT's private peer field reflectively and asks the peer for getHWnd. The peer is null
	 * until the window has been made displayable. Any reflective failure is logged, and both cases
	 * give an empty result.
	 */
	private static Optional<Long> getNativeHandle(Window window) {
		try {
			Field field = Component.class.getDeclaredField("peer");
			field.setAccessible(true);
			Object peer = field.get(window);
			field.setAccessible(false);

			if (null == peer) {
				return Optional.empty();
			}

			Method method = peer.getClass().getMethod("getHWnd");
			long handle = (Long) method.invoke(peer);
			return Optional.of(handle);
		} catch (Exception e) {
			LOGGER.error("Cannot get native window handle", e);
			return Optional.empty();
		}
	}

	public static String showDirectoryDialog(JFrame frame, String title, String path) throws DesktopUtil.FileDialogDllException {
		if (!SystemUtils.IS_OS_WINDOWS) {
			throw new DesktopUtil.FileDialogDllException("File dialog only supported on windows, but OS is NOT windows");
		}

		if (!isInitialized) {
			initializeDLL(getPathToNativeDLL());
		}

		MemorySegment nativeTitle = managedArena.allocateFrom(title);
		MemorySegment nativePath = managedArena.allocateFrom(validatePath(path));

		MemorySegment result;
		try {
			// 0 is passed as the owner handle when no native handle could be read.
			result = (MemorySegment) chooseDirectoryNativeFunctionHandle.invoke(getNativeHandle(frame).orElse(0L), nativeTitle, nativePath);
		} catch (Throwable t) {
			throw new DesktopUtil.FileDialogDllException("Exception when calling native function chooseNativeDirectory", t);
		}

		// A NULL pointer returns null without calling freeString.
		if (MemorySegment.NULL.equals(result)) {
			return null;
		}

		// The text is copied into a Java string before the native buffer is released, since the
		// segment must not be read after freeString.
		String selectedPath = result.getString(NO_OFFSET);
		try {
			freeStringHandle.invoke(result);
		} catch (Throwable t) {
			throw new DesktopUtil.FileDialogDllException("Exception when calling native function freeString", t);
		}

		return selectedPath;
	}

	/**
	 * Picks the dialog's start directory. An existing directory is made absolute, and an existing
	 * file gives its parent, e.g. an existing C:\work\a.txt yields C:\work. Null or a missing path
	 * falls back to user.home.
	 */
	private static String validatePath(String path) {
		if (path != null) {
			File fpath = new File(path);
			if (fpath.exists()) {
				return fpath.isDirectory() ? fpath.getAbsolutePath() : fpath.getParentFile().getAbsolutePath();
			}
		}

		return System.getProperty("user.home");
	}
}
