/*
 * Creates a new default Jackson ObjectMapper on every call.
 */
package de.fenbetia.dc.bp.internal;

import tools.jackson.databind.ObjectMapper;

public class ObjectMapperFactory
{
    public static ObjectMapper create()
    {
        return new ObjectMapper();
    }
}
