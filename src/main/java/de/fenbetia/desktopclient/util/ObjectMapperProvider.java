/*
 * Holds one shared Jackson JSON mapper, built once when the class initializes and handed out by
 * get. It writes bean properties and map entries in key order, so equal objects give identical
 * JSON. On read it ignores unknown properties, and on write it emits beans without properties
 * instead of failing. Dates and durations are written as text rather than numbers.
 */
package de.fenbetia.desktopclient.util;

import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.MapperFeature;
import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.SerializationFeature;
import tools.jackson.databind.cfg.DateTimeFeature;
import tools.jackson.databind.json.JsonMapper;

public final class ObjectMapperProvider {

    private static final ObjectMapper objectMapper;

    private ObjectMapperProvider() {
    }

    public static ObjectMapper get() {
        return objectMapper;
    }

    static {
        objectMapper = JsonMapper.builder()
                                 .enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY)
                                 .enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS)
                                 .disable(MapperFeature.SORT_CREATOR_PROPERTIES_FIRST)
                                 .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                                 .disable(MapperFeature.SORT_CREATOR_PROPERTIES_FIRST)
                                 .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                                 .disable(DateTimeFeature.WRITE_DATES_AS_TIMESTAMPS)
                                 .disable(DateTimeFeature.WRITE_DURATIONS_AS_TIMESTAMPS)
                                 .build();
    }
}
