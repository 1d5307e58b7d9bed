/*
 * Action "[Job] Report Create Failure" with no payload fields.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Report Create Failure")
public class JobReportCreateFailure extends SharedAction {
}
