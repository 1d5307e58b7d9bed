/*
 * Turns a JSON license value back into a License by reading the whole value as a tree, taking its
 * text and looking that text up in License's registry.
 */
package de.fenbetia.desktopclient.model.device;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.deser.std.StdDeserializer;

class LicenseDeserializer extends StdDeserializer<License>
{

	public LicenseDeserializer()
	{
		super( License.class );
	}

	@Override
	public License deserialize( JsonParser jsonParser, DeserializationContext ctxt )	throws JacksonException
	{
		JsonNode node = jsonParser.readValueAsTree();
		// Text that matches no registered key makes the result null rather than an error.
		return License.get( node.asText() );
	}
}
