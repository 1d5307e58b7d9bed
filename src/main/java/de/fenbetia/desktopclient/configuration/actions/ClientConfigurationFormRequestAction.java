/*
 * Payload-free SharedAction tagged "[Client Configuration] Form Request"; its type alone carries
 * the request.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Client Configuration] Form Request")
public class ClientConfigurationFormRequestAction extends SharedAction {
}
