/*
 * Payload-free SharedAction; the deposit observer effects emit it whenever a ClientConfiguration
 * is removed.
 */
package de.fenbetia.desktopclient.configuration.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Client Configuration] Is Empty")
public class ClientConfigurationIsEmptyAction extends SharedAction {
}
