/*
 * Action contract exposing its job through getEntity; JobReportCreateSuccess implements it.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.models.IAction;

public interface IJobRequestCompletionAction extends IAction {

  Job getEntity();

}
