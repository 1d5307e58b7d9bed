/*
 * Reads the Windows Nation value by running reg query through cmd and scanning its merged stdout
 * and stderr line by line.
 */
package de.fenbetia.desktopclient.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowsUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(WindowsUtil.class);
	private static final String REGISTRY_COMMAND = "reg query \"HKCU\\Control Panel\\International\\Geo\" /v Nation";
	/**
	 * Captures the alphanumeric run that follows whitespace at the end of a line, e.g. "Nation
	 * REG_SZ    123" yields "123"; the first matching line wins.
	 */
	private static final Pattern NATION_CODE_PATTERN = Pattern.compile("\\s+([A-Za-z0-9]+)\\s*$");

	/**
	 * Extrahiert den Nation-Code aus der Windows-Registry.
	 * Führt dazu einen reg query im Windows-Registry aus.
	 *
	 * @return Null bei einem Fehler
	 */
	public static String getNationCodeFromRegistryWindows() {
		Process process = null;
		try {
			ProcessBuilder processBuilder = new ProcessBuilder("cmd", "/c", REGISTRY_COMMAND);
			processBuilder.redirectErrorStream(true);
			process = processBuilder.start();

			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				while ((line = reader.readLine()) != null) {
					String trimmedLine = line.trim();
					Matcher matcher = NATION_CODE_PATTERN.matcher(trimmedLine);

					if (matcher.find()) {
						return matcher.group(1);
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error("Error while extracting nation code from Windows-Registry", e);
		} finally {
			if (process != null) {
				process.destroy();
			}
		}

		return null;
	}
}
