/*
 * Action "[Job] Deposit Box Initialize Failure" with no payload fields.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Deposit Box Initialize Failure")
public class JobDepositBoxInitializeFailureAction extends SharedAction {
}
