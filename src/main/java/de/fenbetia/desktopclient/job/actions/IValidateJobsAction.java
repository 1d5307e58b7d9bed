/*
 * Marker action interface that adds no members beyond IAction.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.rx.models.IAction;

public interface IValidateJobsAction extends IAction {

}
