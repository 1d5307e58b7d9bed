/*
 * Translates between Sex values and localized labels: a fixed key-to-label map serves toString,
 * and its inverse, built for each instance, serves fromString, which wraps the key it finds in a
 * new Sex.
 */
package de.fenbetia.desktopclient.ui.converter;

import de.fenbetia.desktopclient.model.patient.Sex;
import de.fenbetia.desktopclient.util.I18n;

import java.util.Map;
import java.util.stream.Collectors;

public class SexStringConverter {

	private static final Map<String, String> SEX_TO_LABEL = Map.of(
			"sex.male", I18n.$("Male"),
			"sex.female", I18n.$("Female")
	);

	private final Map<String, String> labelToSex = SEX_TO_LABEL.entrySet().stream()
			.collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));

	public String toString(Sex sex) {
		return SEX_TO_LABEL.get(sex.getKey());
	}

	public Sex fromString(String string) {
		return new Sex(labelToSex.get(string));
	}

}
