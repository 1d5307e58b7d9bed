/*
 * Acts as a job listener that keeps every finished job it is told about and ignores start and
 * message events. On request, it turns the kept jobs into a JobStats report.
 */
package de.fenbetia.dc.bp.util;

import de.fenbetia.dc.bp.internal.flow.CommunicationJob;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.util.ArrayList;
import java.util.List;

public class JobStatsCollector implements AbstractDeviceConnection.CommunicationJobListener {

   private List<CommunicationJob> profiledJobs = new ArrayList<>();

   public JobStats prepareStats() {
      JobStats stats = new JobStats();
      // Each recorded job becomes one snapshot, in the order the jobs were recorded. With no jobs,
      // the result is an empty report.
      profiledJobs.stream().forEach(stats::addStat);
      return stats;
   }

   public synchronized JobStatsCollector clear() {
      profiledJobs.clear();
      return this;
   }

   @Override
   public void jobStarted(ICommunicationJob job) {
      // not needed.
   }

   @Override
   public void message(ICommunicationJob job) {
      // not needed.
   }

   @Override
   public void jobFinished(ICommunicationJob job) {
      // Any job that is not a CommunicationJob fails here with a ClassCastException.
      profiledJobs.add((CommunicationJob) job);
   }
}
