package de.fenbetia.depositbox;

import java.io.IOException;

import tools.jackson.databind.JsonNode;

/**
 * Converts objects of type T from and to JSON trees.
 *
 * @param <T> Type of the converted objects
 */
public interface DepositConverter<T> {
    /**
     * The output is compared by equals with the stored tree, so differing output for equal objects
     * creates a new version.
     */
    JsonNode write(T value);

    /**
     * modelName receives the simple class name and modelVersion the value recorded at write time.
     */
    T read(JsonNode data, String modelName, Integer modelVersion) throws InvalidMetaDataException, IOException;
}
