/*
 * Embeddable value holding an event's type, property and data.
 */
package de.fenbetia.desktopclient.model.device;

import jakarta.persistence.Embeddable;

@Embeddable
public class DataReceivedEvent
{
    private String type;

    private String property;

    private Object data;
}
