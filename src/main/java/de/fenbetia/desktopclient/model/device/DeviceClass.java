/*
 * Closed set of named device classes: the static registry creates two shared instances and looks
 * them up by key. JSON writes an instance as its bare key string and reads it back through
 * DeviceClassDeserializer, so deserialization yields the registered instances. Equality and
 * hashing go by key only.
 */
package de.fenbetia.desktopclient.model.device;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tools.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = DeviceClassDeserializer.class)
public class DeviceClass implements Serializable
{

    public static final String MOB = "Mobil-O-Graph";
    public static final String HEARTX = "HeartX-Recorder";
    /**
     * Filled once in the static block and only read afterwards, through get.
     */
    private static final Map<String, DeviceClass> classes = new HashMap<>();
    static
    {
        classes.put(
                MOB,
                new DeviceClass(MOB)
        );
        classes.put(
                HEARTX,
                new DeviceClass(HEARTX)
        );
    }

    private String key;

    /**
     * Returns null for any key that is not registered, e.g. get("x").
     */
    public static DeviceClass get(String key)
    {
        return classes.get(key);
    }

    /**
     * Leaves key null; equals and hashCode then throw NullPointerException, because both
     * dereference key.
     */
    public DeviceClass()
    {

    }

    public DeviceClass(String _key)
    {
        this.key = _key;
    }

    @Override
    @JsonValue
    public String toString()
    {
        return key;
    }

    public String getKey()
    {
        return key;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( this == o )
        {
            return true;
        }
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        DeviceClass that = (DeviceClass) o;
        return key.equals(that.key);
    }

    @Override
    public int hashCode()
    {
        return key.hashCode();
    }
}
