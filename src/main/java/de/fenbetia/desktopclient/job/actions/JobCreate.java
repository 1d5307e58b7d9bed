/*
 * Store action "[Job] Create" with no payload of its own.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Create")
public class JobCreate extends SharedAction {
}
