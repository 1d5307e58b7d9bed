/*
 * Converts entities to and from Jackson trees, and accepts stored data only when its type name
 * matches the entity class's simple name and its version lies within the supported range.
 */
package de.fenbetia.depositbox;

import java.io.IOException;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

/**
 * A default DepositConverter implementation using json.
 */
public class DefaultDepositConverter<T extends DepositableObject> implements DepositConverter<T> {

	private final Class<T> entityClass;
	private final ObjectMapper objectMapper;
	private final int modelVersion;

	public DefaultDepositConverter(final Class<T> entityClass, final ObjectMapper objectMapper) {
		this.entityClass = entityClass;
		this.objectMapper = objectMapper;
		// The entity class must carry @ModelVersion; its value is the highest version that read
		// accepts.
		this.modelVersion = entityClass.getDeclaredAnnotation(ModelVersion.class).value();
	}

	@Override
	public JsonNode write(final T data) {
		return objectMapper.valueToTree(data);
	}

	@Override
	public T read(final JsonNode data, final String typeName, final Integer version)
			throws InvalidMetaDataException, IOException {
		if (!entityClass.getSimpleName().equals(typeName)) {
			throw new InvalidMetaDataException(
					"Invalid type name %s, expecting %s".formatted(typeName, entityClass.getSimpleName()));
		}

		// For example, with modelVersion 3, versions 1 to 3 are read, while null, 0 or 4 throw
		// InvalidMetaDataException.
		if (null != version && version >= 1 && version <= modelVersion) {
			return objectMapper.treeToValue(data, entityClass);
		} else {
			throw new InvalidMetaDataException("%s: Found version %s, expecting 1 <= version <= %d"
					.formatted(typeName, version, modelVersion));
		}
	}
}
