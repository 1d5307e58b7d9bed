/*
 * Represents a product license as a key with three feature flags, and keeps one shared instance
 * per known key in a static registry. JSON writes a License as its key string through toString,
 * and LicenseDeserializer reads it back through get. A round trip therefore yields the registry
 * instance, or null for a key not in the registry.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tools.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize( using = LicenseDeserializer.class )
public class License implements Serializable
{

	public static final String UNKNOWN = "UNKNOWN";
	public static final String NO_LICENSE = "NO_LICENSE";
	public static final String LICENSE_A = "LICENSE_A";
	public static final String LICENSE_B = "LICENSE_B";
	public static final String LICENSE_C = "LICENSE_C";

	/**
	 * Filled once when the class loads. UNKNOWN maps to a no-argument License whose key is UNKNOWN
	 * and whose flags are all false.
	 */
	private static final Map<String, License> licenses = new HashMap<String, License>()
	{


		{
			this.put( UNKNOWN, new License(  ) );
			this.put( NO_LICENSE, new License( NO_LICENSE, false, false, false ) );
			this.put( LICENSE_A, new License( LICENSE_A, true, false, false ) );
			this.put( LICENSE_B, new License( LICENSE_B, false, true, false ) );
			this.put( LICENSE_C, new License( LICENSE_C, true, false, true ) );
		}

	};

	/**
	 * Returns null for any key that is not registered, including null or a different case such as
	 * "license_a".
	 */
	public static License get(String license)
	{
		return licenses.get( license );
	}

	private String _key = UNKNOWN;
	private boolean _offersCBP = false;
	private boolean _offersPWA = false;
	private boolean _offersCBPAndAIX75 = false;

	public License()
	{}

	public License(String key, boolean offersCBP, boolean offersPWA, boolean offersCBPAndAIX75)
	{
		_key = key;
		_offersCBP = offersCBP;
		_offersPWA = offersPWA;
		_offersCBPAndAIX75 = offersCBPAndAIX75;
	}

	/**
	 * True when any flag is set: LICENSE_C (true, false, true) gives true, while NO_LICENSE and
	 * UNKNOWN give false.
	 */
	public boolean needsPWAProtocol()
	{
		return offersCBP() || offersPWA() || offersCBPAndAIX75();
	}

	public boolean offersCBP() {
		return _offersCBP;
	}

	public boolean offersPWA() {
		return _offersPWA;
	}

	public boolean offersCBPAndAIX75() {
		return _offersCBPAndAIX75;
	}

	@JsonValue
	@Override
	public String toString()
	{
		return _key;
	}

	/**
	 * Compares keys only, so a License built with key LICENSE_A and different flags is equal to
	 * the registered LICENSE_A.
	 */
	@Override
	public boolean equals( Object license )
	{
		if( this == license )
		{
			return true;
		}
		if( license == null || getClass() != license.getClass() )
		{
			return false;
		}
		return _key.equals( ( (License) license )._key );
	}
}
