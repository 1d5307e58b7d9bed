/*
 * Reads a JSON value as a tree and maps its text to the registered DeviceClass, so deserialization
 * reuses the shared instances.
 */
package de.fenbetia.desktopclient.model.device;

import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.deser.std.StdDeserializer;

class DeviceClassDeserializer extends StdDeserializer<DeviceClass>
{

    public DeviceClassDeserializer()
    {
        super(DeviceClass.class);
    }

    @Override
    public DeviceClass deserialize(
            JsonParser jsonParser,
            DeserializationContext deserializationContext
    )
    {
        // Text that matches no registered key yields null rather than a new DeviceClass.
        JsonNode node = jsonParser.readValueAsTree();
        return DeviceClass.get(node.asText());
    }
}
