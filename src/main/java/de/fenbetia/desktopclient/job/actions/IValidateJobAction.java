/*
 * Action contract exposing a job through getEntity; JobPersistSuccess implements it.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.models.IAction;

public interface IValidateJobAction extends IAction {

  Job getEntity();

}
